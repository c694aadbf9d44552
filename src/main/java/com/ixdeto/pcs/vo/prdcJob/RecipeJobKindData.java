package com.ixdeto.pcs.vo.prdcJob;

import java.io.Serializable;

public class RecipeJobKindData implements Serializable {
}
