// Stand-in for Google Pay's client (play-services-wallet is not served): there is no Google Pay here, so every payment request fails as "not available" and nothing is paid.
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
  private final Activity activity;
  private final Wallet.WalletOptions options;

  PaymentsClient(Activity activity, Wallet.WalletOptions options) {
    this.activity = activity;
    this.options = options;
  }

  /**
   * Fails with API_NOT_CONNECTED: the payment sheet can't be shown, so AutoResolveHelper hands the
   * activity RESULT_ERROR with that status.
   */
  public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
    return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
        "Google Pay is not available on this device")));
  }
}
