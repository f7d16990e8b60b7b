/*
 * An order's items, starting as an empty list, and a shipping address that starts null.
 */
package com.qualaro.model;

import java.util.ArrayList;
import java.util.List;

public class Order {
    public List<OrderItem> orderedItems = new ArrayList<>();
    public User.Address shippingAddress;
}
