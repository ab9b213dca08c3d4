/*
 * Contract for setting a view's enabled state and its four padding values.
 */
package com.lanlevio.architenterprise.util;

public interface ViewConfigurator {

    void setEnabledState(boolean enabled);

    void setPadding(int dimen, int dimen1, int dimen2, int dimen3);
}
