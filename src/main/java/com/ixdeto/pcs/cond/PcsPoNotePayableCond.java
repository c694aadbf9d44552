package com.ixdeto.pcs.cond;

import java.io.Serializable;

public class PcsPoNotePayableCond implements Serializable {
}
