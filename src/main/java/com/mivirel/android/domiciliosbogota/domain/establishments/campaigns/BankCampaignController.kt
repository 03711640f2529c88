/*
 * Applies a bank-card discount to the cart when one of the card's campaigns also belongs to the
 * selected establishment. Both entry points first undo any previous discount, then take the first
 * matching campaign and compute its amount from the cart contents. A positive amount is added to
 * the cart, stored on the campaign and reported with true. Otherwise false and null are reported.
 * The applied amount is kept in discount, so removeDiscount can subtract exactly what was added
 * and clear the campaign.
 */
package com.mivirel.android.domiciliosbogota.domain.establishments.campaigns

import com.mivirel.android.domiciliosbogota.clients.api.checkout.credit_card.CreditCardApi
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor
import com.mivirel.android.domiciliosbogota.model.credit_cards.CreditCard
import com.mivirel.android.domiciliosbogota.model.establishment.ApplicationType
import com.mivirel.android.domiciliosbogota.model.establishment.BankCampaign
import com.mivirel.android.domiciliosbogota.model.establishment.DiscountType
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product
import kotlin.math.abs

class BankCampaignController(
    mCreditCardApi: CreditCardApi, mEstablishmentsInteractor: EstablishmentsInteractor, mCartInteractor: CartInteractor
) :
    BankCampaignInteractor {

    private val creditCardApi : CreditCardApi = mCreditCardApi

    private val establishmentsInteractor : EstablishmentsInteractor = mEstablishmentsInteractor

    private val cartInteractor : CartInteractor = mCartInteractor

    override var campaign : BankCampaign? = null
    /**
     * The amount last added to the cart, or 0.0 when none is applied.
     */
    private var discount : Double = 0.0

    override fun validateNewCardForBankDiscount(creditCard: CreditCard, callback: (Boolean, BankCampaign?) -> Unit) {

        // Runs before the network call, so an earlier discount is gone even when validation fails.
        removeDiscount()

        creditCardApi.validateCreditCard(creditCard) { responseDTO ->

            responseDTO?.apply {

                var currentCampaign = findMatchingCampaign(this.campaigns, establishmentsInteractor.getSelectedEstablishment().bankCampaigns)

                applyCampaign(currentCampaign, callback)

             } ?: run {
                // A null response counts as no discount. The earlier discount has already been
                // removed.
                callback(false, null)
            }

        }

    }

    override fun checkCardBankCampaigns(creditCard: CreditCard, function: (Boolean, BankCampaign?) -> Unit) {

        removeDiscount()

        // A card with no campaigns reports no discount without any lookup.
        if(creditCard.bankCampaigns == null || creditCard.bankCampaigns.size <= 0) {
            function(false, null)
            return
        }

        var currentCampaign = findMatchingCampaign(creditCard.bankCampaigns, establishmentsInteractor.getSelectedEstablishment().bankCampaigns)

        applyCampaign(currentCampaign, function)

    }

    override fun removeDiscount() {

        // Subtracts by adding the negative. After a reset discount is 0.0, so a repeated call
        // passes zero.
        cartInteractor.cart.addDiscount(discount * -1)

        campaign = null
        discount = 0.0

    }

    private fun applyCampaign(campaign: BankCampaign?, function: (result: Boolean, campaign : BankCampaign?) -> Unit) {

        campaign?.apply {
            this@BankCampaignController.campaign = this
            // abs keeps the stored amount non-negative, whatever sign the calculation returns.
            this@BankCampaignController.discount = abs(calculateDiscount(this))
        } ?: run {
            removeDiscount()
            function(false, null)
            return
        }

        // A zero result covers unknown discount or application types and carts with none of the
        // listed products. In that case the campaign is dropped.
        if (discount > 0) {
            cartInteractor.cart.addDiscount(discount)
            campaign.calculatedDiscount = discount

            function(true, campaign)
        } else {
            // This clears the stored property. The parameter keeps its value for this call only.
            this.campaign = null
            function(false, null)
        }

    }

    private fun calculateDiscount(campaign: BankCampaign):Double {
        var discount = 0.0

        when(campaign.findDiscountType())
        {
            DiscountType.PERCENTAGE -> discount = calculatePercentageDiscount(campaign)
            DiscountType.VALUE -> discount = calculateValueDiscount(campaign)
            else -> {}
        }




        return discount
    }

    private fun calculateValueDiscount(campaign: BankCampaign):Double {
        var total = 0.0

        when(campaign.findApplicationType())
        {
            ApplicationType.PRODUCT -> {

                // Product ids are compared as strings with the campaign's formatted parameter
                // list.
                val products = cartInteractor.cart.products.filter { product: Product -> campaign.applicationParameters!!.getFormattedList().contains(product.id.toString())}

                for (product in products) {

                    // A fixed amount per unit. For example, discountValue 2000 with quantity 3
                    // adds 6000.
                    total = total + campaign.discountValue!! * product.quantity

                }

            }
            ApplicationType.ORDER -> {

                // A single fixed amount for the whole order, whatever the cart contains.
                total = campaign.discountValue!!

            }
            else -> {}
        }




        return total
    }

    private fun calculatePercentageDiscount(campaign: BankCampaign):Double {
        var total = 0.0

        when(campaign.findApplicationType())
        {
            ApplicationType.PRODUCT -> {

                val products = cartInteractor.cart.products.filter { product: Product -> campaign.applicationParameters!!.getFormattedList().contains(product.id.toString())}

                for (product in products) {

                    // The percentage is applied once per unit. For example, price 10000 at 15 with
                    // quantity 2 adds 1500 twice, giving 3000.
                    for(i in 0 until product.quantity)
                    total = total + (product.price * campaign.discountValue!!) / 100

                }

            }
            ApplicationType.ORDER -> {

                // A percentage of the cart total. For example, a total of 50000 at 10 gives 5000.
                total = (cartInteractor.cart.total * campaign.discountValue!!)/100

            }
            else -> {}
        }




        return total
    }

    /**
     * Returns the first campaign in the card's order whose id also appears in the establishment
     * list. Returns null when none match or the establishment list is null.
     */
    private fun findMatchingCampaign(campaigns: List<BankCampaign>, establishmentCampaigns: List<BankCampaign>?): BankCampaign? {
        for (iterCampaign in campaigns) {
            establishmentCampaigns?.filter { it.id == iterCampaign.id }?.forEach {
                // This returns from findMatchingCampaign itself, not just from the lambda.
                return iterCampaign
            }
        }
        return null
    }

}
