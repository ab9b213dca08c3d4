/*
 * A plain holder with public fields; only the package name has a getter.
 */
package com.lanlevio.architenterprise.model;

/**
 * An installed WhatsApp app offered as a share target.
 */
public class WhatsappShareModel {

    public int id;
    public String packagename;

    public String getPackagename() {
        return packagename;
    }
}
