/*
 * Empty model class with no fields or methods.
 */
package com.mivirel.android.domiciliosbogota.model.app;

public class InfoApp {
}
