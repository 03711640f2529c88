/*
 * Describes one post-checkout step by storing a PostCheckout constant in its string form, with an
 * optional subtitle and optional online payment info. The getter turns the stored string back into
 * the constant, so every write goes through toString() and every read goes through valueOf().
 */
package com.mivirel.android.domiciliosbogota.model.checkout;

import com.mivirel.android.domiciliosbogota.model.post_delivery.InfoOnlinePayment;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.PostCheckout;

public class PostCheckoutList {
	private String postCheckout;
	private InfoOnlinePayment infoOnlinePayment;
	private String subtitle;


	public PostCheckoutList(PostCheckout postCheckout, String nextButton) {
		this.postCheckout = postCheckout.toString();
		this.subtitle = nextButton;
	}

	/**
	 * Leaves postCheckout null, so getPostCheckout throws NullPointerException until
	 * setPostCheckout or another constructor supplies a value.
	 */
	public PostCheckoutList() {
	}

	public PostCheckoutList(PostCheckout postCheckout) {
		this.postCheckout = postCheckout.toString();
	}

	public PostCheckoutList(PostCheckout postCheckout, InfoOnlinePayment infoOnlinePayment) {
		this.postCheckout = postCheckout.toString();
		this.infoOnlinePayment = infoOnlinePayment;
	}

	public InfoOnlinePayment getInfoOnlinePayment() {
		return infoOnlinePayment;
	}

	public void setInfoOnlinePayment(InfoOnlinePayment infoOnlinePayment) {
		this.infoOnlinePayment = infoOnlinePayment;
	}

	public PostCheckout getPostCheckout() {
		// valueOf matches the stored text against the constant names and throws
		// IllegalArgumentException when none matches.
		return PostCheckout.valueOf(postCheckout);
	}

	public void setPostCheckout(PostCheckout postCheckout) {
		this.postCheckout = postCheckout.toString();
	}


	public String getSubtitle() {
		return this.subtitle;
	}

	public void setSubtitle(String nextButton) {
		this.subtitle = nextButton;
	}

}
