package com.lanlevio.architenterprise.model;

/**
 * The id the server gave a placed order. Nothing reads it yet, so it holds no fields.
 */
public class OrderIdGenrate {
}
