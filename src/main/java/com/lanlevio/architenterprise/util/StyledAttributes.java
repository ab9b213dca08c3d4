/*
 * Contract for reading resource ids from styled attributes and releasing them when done.
 */
package com.lanlevio.architenterprise.util;

public interface StyledAttributes {

    void recycle();

    int getResourceId(int resId);
}
