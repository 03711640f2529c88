/*
 * An empty Serializable class with no fields or methods.
 */
package com.mivirel.android.domiciliosbogota.model.establishment;

import java.io.Serializable;

public class Express implements Serializable {
}
