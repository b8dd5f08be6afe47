/*
 * Data holder for one product in an item list; every field, including quantity and price, is a
 * string.
 */
package com.zalvirex.showroom.tracking;

public class MediarithmicsProduct {
    public String $id;
    public String $name;
    public String $brand;
    public String $qty;
    public String $price;
    public String $currency;
    public String $product_universe_id;
    public String $product_family_id;
    public String $product_sub_family_id;
}
