// Stands in for the company's mail system: PCS sends its mail through this interface.
package com.ixdeto.mail;

import java.util.List;

/** Sends a mail to its receivers. */
public interface MailService {

    void send(List<String> to, String subject, String body);
}
