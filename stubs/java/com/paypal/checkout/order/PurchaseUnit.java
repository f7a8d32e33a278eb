// Stand-in for PayPal Native Checkout (com.paypal.checkout:android-sdk is not served): one purchase of an order, its amount.
package com.paypal.checkout.order;

public final class PurchaseUnit {
  private final Amount amount;

  private PurchaseUnit(Builder builder) {
    this.amount = builder.amount;
  }

  public Amount getAmount() {
    return amount;
  }

  public static final class Builder {
    private Amount amount;

    public Builder amount(Amount amount) {
      this.amount = amount;
      return this;
    }

    public PurchaseUnit build() {
      return new PurchaseUnit(this);
    }
  }
}
