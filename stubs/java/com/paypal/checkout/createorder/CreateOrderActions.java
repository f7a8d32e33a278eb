// Stand-in for PayPal Native Checkout (com.paypal.checkout:android-sdk is not served): creates the order the app describes; without PayPal's servers it can't, and the checkout ends with OnError.
package com.paypal.checkout.createorder;

import com.paypal.checkout.PayPalCheckout;
import com.paypal.checkout.order.Order;
import com.paypal.checkout.order.PurchaseUnit;

public final class CreateOrderActions {
  /** Told the id of the order once PayPal has created it; it never is here. */
  public interface OnOrderCreated {
    void onCreated(String orderId);
  }

  public CreateOrderActions() {}

  /**
   * Checks the order (a purchase unit with a currency and a numeric amount), then fails the
   * checkout: an invalid order with what is wrong, a valid one because PayPal can't be reached.
   */
  public void create(Order order, OnOrderCreated onOrderCreated) {
    String problem = problemOf(order);
    if (problem != null) {
      PayPalCheckout.fail("Invalid order: " + problem);
      return;
    }
    PurchaseUnit unit = order.getPurchaseUnitList().get(0);
    PayPalCheckout.fail("PayPal can't be reached: the order of " + unit.getAmount().getCurrencyCode().name() + " "
        + unit.getAmount().getValue() + " was not created");
  }

  private static String problemOf(Order order) {
    if (order == null) {
      return "no order";
    }
    if (order.getPurchaseUnitList() == null || order.getPurchaseUnitList().isEmpty()) {
      return "no purchase unit";
    }
    for (PurchaseUnit unit : order.getPurchaseUnitList()) {
      if (unit == null || unit.getAmount() == null || unit.getAmount().getCurrencyCode() == null) {
        return "a purchase unit has no amount or currency";
      }
      try {
        Double.parseDouble(unit.getAmount().getValue());
      } catch (NumberFormatException | NullPointerException e) {
        return "the amount " + unit.getAmount().getValue() + " is not a number";
      }
    }
    return null;
  }
}
