// Stand-in for PayPal Native Checkout (com.paypal.checkout:android-sdk is not served): the order to create: its intent, purchase units and app context.
package com.paypal.checkout.order;

import com.paypal.checkout.createorder.OrderIntent;

import java.util.ArrayList;
import java.util.List;

public final class Order {
  private final OrderIntent intent;
  private final List<PurchaseUnit> purchaseUnitList;
  private final AppContext appContext;

  private Order(Builder builder) {
    this.intent = builder.intent;
    this.purchaseUnitList = builder.purchaseUnitList == null ? null : new ArrayList<>(builder.purchaseUnitList);
    this.appContext = builder.appContext;
  }

  public List<PurchaseUnit> getPurchaseUnitList() {
    return purchaseUnitList;
  }

  public static final class Builder {
    private OrderIntent intent;
    private List<PurchaseUnit> purchaseUnitList;
    private AppContext appContext;

    public Builder intent(OrderIntent intent) {
      this.intent = intent;
      return this;
    }

    public Builder purchaseUnitList(List<PurchaseUnit> purchaseUnitList) {
      this.purchaseUnitList = purchaseUnitList;
      return this;
    }

    public Builder appContext(AppContext appContext) {
      this.appContext = appContext;
      return this;
    }

    public Order build() {
      return new Order(this);
    }
  }
}
