// Stand-in for PayPal Native Checkout (com.paypal.checkout:android-sdk is not served): how the checkout presents itself, its final button (UserAction).
package com.paypal.checkout.order;

import com.paypal.checkout.createorder.UserAction;

public final class AppContext {
  private final UserAction userAction;

  private AppContext(Builder builder) {
    this.userAction = builder.userAction;
  }

  public static final class Builder {
    private UserAction userAction;

    public Builder userAction(UserAction userAction) {
      this.userAction = userAction;
      return this;
    }

    public AppContext build() {
      return new AppContext(this);
    }
  }
}
