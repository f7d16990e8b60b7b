/*
 * One product line; CartHelper treats items with equal productID as the same product.
 */
package com.qualaro.model;

public class OrderItem {
    public String productID;
    public int quantity;
    public String imageUrl;
    public double sellingPrice;
}
