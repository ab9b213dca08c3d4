/*
 * A plain holder with public fields and no Gson annotations; timg has no getter and is read
 * straight from the field.
 */
package com.lanlevio.architenterprise.model.productdetails;

/**
 * One image of a product's slider: the full image and its thumbnail.
 */
public class ProductImageModel {

    public String img;
    public String timg;

    public String getImg() {
        return img;
    }
}
