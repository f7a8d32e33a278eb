/*
 * Holds payment data. It covers request fields such as public_key, action, amount, currency and
 * order_id, and result fields such as status, payment and transaction ids, commissions, card
 * details and a signature.
 */
package com.ixravo.ixravo.model.Delivery;

import com.ixravo.ixravo.data.BaseInterface;

import java.math.BigInteger;

public class PaymentClient implements BaseInterface {
	public String paytype;
	public String public_key;
	public String action;
	public String description;
	/**
	 * amount is a primitive float that defaults to 0, whereas the bonus, commission, credit and
	 * debit amounts are boxed Floats that stay null when absent.
	 */
	public float amount;
	public String currency;
	public String order_id;
	public String language;
    public String status;
    public Integer acq_id;
	public Boolean is_3ds;
	public Float amount_bonus;
	public Integer version;
	/**
	 * BigInteger holds integer ids of any size, beyond the range of long.
	 */
	public BigInteger payment_id;
	public Float receiver_commission;
	public Float sender_bonus;
	public Float agent_commission;
	public String currency_credit;
	public Float amount_credit;
	public String sender_card_mask2;
	public Float sender_commission;
	public String code;
	public String mpi_eci;
	public String ip;
	public BigInteger transaction_id;
	public String liqpay_order_id;
	public Integer sender_card_country;
	public Float commission_credit;
	public String create_date;
	public String end_date;
	public String sender_card_bank;
	public String sender_card_type;
	public String currency_debit;
	public String type;
	public Float amount_debit;
	public Float commission_debit;
    public String signature;
}
