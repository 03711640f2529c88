/*
 * Holds the payment part of a checkout request for Gson. One payment map goes under either the
 * online JSON key or the cash-at-home JSON key, depending on the chosen payment detail, and an
 * optional campaign id goes alongside it.
 */
package com.mivirel.android.domiciliosbogota.model.checkout;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class InfoPayment {

	public static enum PAY_DETAIL {
		PAY_HOME, PAY_ONLINE
	}

	/**
	 * Transient, so Gson leaves it out of the JSON; it only records which of the two maps the
	 * constructor filled.
	 */
	private transient PAY_DETAIL payDetail;
	@SerializedName(value = "pago_online")
	private HashMap<String, String> payOnline;
	@SerializedName(value = "pago_casa")
	private HashMap<String, String> payHome;
	@SerializedName(value = "campania_id")
	private String campaignId;

	public InfoPayment(HashMap<String, String> payMethod, PAY_DETAIL payDetail) {
		this.payDetail = payDetail;
		// payDetail must not be null, since a switch on a null enum throws NullPointerException;
		// the map that is not chosen stays null.
		switch (payDetail) {
			case PAY_ONLINE:
				payOnline = payMethod;
				break;
			case PAY_HOME:
				payHome = payMethod;
				break;
		}

	}

	public HashMap<String, String> getPayOnline() {
		return payOnline;
	}

	public HashMap<String, String> getPayHome() {
		return payHome;
	}

	public PAY_DETAIL getPayDetail() {
		return payDetail;
	}



	public String getCampaignId() {
		return campaignId;
	}

	public void setCampaignId(String campaignId) {
		this.campaignId = campaignId;
	}
}
