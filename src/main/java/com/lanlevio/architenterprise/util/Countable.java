/*
 * Contract for an object that reports one integer count.
 */
package com.lanlevio.architenterprise.util;

public interface Countable {

    int getCount();
}
