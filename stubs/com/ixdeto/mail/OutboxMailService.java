// Stands in for the company's mail system: each message is written as a file under data/outbox/.
package com.ixdeto.mail;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.UUID;

/** Writes each mail (to, subject, body) to a file of its own in the outbox folder. */
@Component
public class OutboxMailService implements MailService {

    private final Path outbox;

    public OutboxMailService(@Value("${pcs.mail.outbox:data/outbox}") String outbox) {
        this.outbox = Paths.get(outbox);
    }

    @Override
    public void send(List<String> to, String subject, String body) {
        String text = "To: " + String.join(", ", to) + "\nSubject: " + subject + "\n\n" + body + "\n";
        try {
            Files.createDirectories(outbox);
            Files.write(outbox.resolve(System.currentTimeMillis() + "-" + UUID.randomUUID() + ".txt"),
                    text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
