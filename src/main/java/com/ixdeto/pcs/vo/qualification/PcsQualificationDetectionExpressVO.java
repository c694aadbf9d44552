/*
 * Empty serializable type with no fields, so instances carry no data.
 */
package com.ixdeto.pcs.vo.qualification;

import java.io.Serializable;

public class PcsQualificationDetectionExpressVO implements Serializable {
}
