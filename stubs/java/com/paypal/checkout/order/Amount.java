// Stand-in for PayPal Native Checkout (com.paypal.checkout:android-sdk is not served): an amount of a currency, the value as a decimal string ("12.50").
package com.paypal.checkout.order;

import com.paypal.checkout.createorder.CurrencyCode;

public final class Amount {
  private final CurrencyCode currencyCode;
  private final String value;

  private Amount(Builder builder) {
    this.currencyCode = builder.currencyCode;
    this.value = builder.value;
  }

  public CurrencyCode getCurrencyCode() {
    return currencyCode;
  }

  public String getValue() {
    return value;
  }

  public static final class Builder {
    private CurrencyCode currencyCode;
    private String value;

    public Builder currencyCode(CurrencyCode currencyCode) {
      this.currencyCode = currencyCode;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    public Amount build() {
      return new Amount(this);
    }
  }
}
