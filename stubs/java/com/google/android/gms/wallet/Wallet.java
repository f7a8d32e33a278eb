// Stand-in for Google Pay's entry point (play-services-wallet is not served): makes the payments client for an activity and an environment.
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {
  private Wallet() {}

  public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
    return new PaymentsClient(activity, options);
  }

  /** The environment (WalletConstants.ENVIRONMENT_*) a client works in; production by default. */
  public static final class WalletOptions {
    public final int environment;

    private WalletOptions(Builder builder) {
      this.environment = builder.environment;
    }

    public static final class Builder {
      private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

      public Builder setEnvironment(int environment) {
        if (environment != WalletConstants.ENVIRONMENT_PRODUCTION && environment != WalletConstants.ENVIRONMENT_TEST
            && environment != 0 && environment != 2) {
          throw new IllegalArgumentException(String.format(java.util.Locale.US, "Invalid environment value %d", environment));
        }
        this.environment = environment;
        return this;
      }

      public WalletOptions build() {
        return new WalletOptions(this);
      }
    }
  }
}
