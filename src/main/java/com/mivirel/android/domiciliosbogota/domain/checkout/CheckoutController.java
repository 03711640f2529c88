/*
 * Builds and sends checkout requests and turns the API replies into results for the UI. Before
 * each request, the caller's callback is stored in a field (cards, coverage, order), and
 * CheckoutApi is then called with this object as the listener, so only the latest caller of each
 * kind hears the reply. placeOrder picks either the guest path, which creates the account and the
 * order in one atomic call, or the signed-in path. It builds a DeliveryDto from the cart, the
 * selected establishment and the campaign request, and keeps that DTO and its payment type. A
 * successful order is saved as the last delivery, the cart is cleared and the user's order count
 * goes up.
 */
package com.mivirel.android.domiciliosbogota.domain.checkout;

import com.mivirel.android.domiciliosbogota.clients.api.checkout.CheckoutApi;
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.common.provider.FileProvider;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.common.utils.SecurityUtils;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.domain.favorites.FavoritesInteractor;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.domain.utils.ParserUtils;
import com.mivirel.android.domiciliosbogota.model.cart.Cart;
import com.mivirel.android.domiciliosbogota.model.checkout.InfoPayment;
import com.mivirel.android.domiciliosbogota.model.credit_cards.CreditCard;
import com.mivirel.android.domiciliosbogota.model.dto.builderDto.BuilderDeliveryDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.CampaignRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.CouponData;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.ResponseOrderAtomicDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.ResponseOrderDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.CheckCoverageDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.Coupon;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.CoverageResponse;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.DeliveryDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.DetailsDeliveryDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.EstablishmentDeliveryDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.ExtrasSendDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.InfoDeliveryDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.ItemDeliveryDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.RESPONSE_COVERAGE;
import com.mivirel.android.domiciliosbogota.model.dto.credit_card.CreditCardListDto;
import com.mivirel.android.domiciliosbogota.model.dto.profile.DeleteCreditCardRequestDto;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.extras.Extras;
import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries;
import dagger.Lazy;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.inject.Inject;

public class CheckoutController implements CheckoutInteractor, CheckoutApi.GetCreditCardCallback,
    CheckoutApi.CheckCoverageCallBack, CheckoutApi.DoOrderCallback, CheckoutApi.DoOrderAtomicCallback {

  private static final String TAG = CheckoutController.class.getSimpleName();
  private final SessionInteractor session;
  private final PostCheckoutInteractor postCheckout;
  private final CartInteractor cart;
  private final EstablishmentsInteractor establishments;
  private final CheckoutApi checkoutApi;
  private final FavoritesInteractor favorites;
  private FileProvider fileProvider;
  /**
   * The last parsed card list; null when parsing failed.
   */
  private List<CreditCard> creditCards;
  private OrderCallback orderCallback;
  private CreditCardListCallback creditCardListCallback;
  /**
   * The DeliveryDto from the last placeOrder call, returned by getDeliveryDto; applyCoupon builds
   * its own and leaves this one unchanged.
   */
  private DeliveryDto deliveryDto;
  /**
   * Set by resolvePaymentType during placeOrder; null until the first order.
   */
  private String paymentType;
  private CoverageCallback coverageCallback;
  /**
   * Holds the result of decryptPassword on the new user's password from buildNewUserDelivery until
   * onOrderAtomicPlaced stores it in the session; a later guest applyCoupon also overwrites it.
   */
  private String newUserPassword;
  /**
   * Filled by the inject call in the constructor; because it is a Lazy, the CampaignInteractor is
   * only obtained on the first placeOrder or applyCoupon.
   */
  @Inject Lazy<CampaignInteractor> campaignInteractor;

  public CheckoutController(SessionInteractor session, PostCheckoutInteractor postCheckout,
      CartInteractor cart, EstablishmentsInteractor establishments,
      FavoritesInteractor favorites, FileProvider fileProvider, CheckoutApi checkoutApi,
      DeliveryApplication application) {
    this.session = session;
    this.postCheckout = postCheckout;
    this.cart = cart;
    this.establishments = establishments;
    this.favorites = favorites;
    this.fileProvider = fileProvider;
    this.checkoutApi = checkoutApi;
    // Member injection must run here, since campaignInteractor is not a constructor argument and
    // both placeOrder and applyCoupon call get() on it.
    application.getDiComponent().inject(this);
  }

  @Override public void onCreditCardListReceived(CreditCardListDto response) {
    this.creditCards = ParserUtils.parseCreditCardList(response);
    // A null parse result means the response could not be read and is reported as an error; an
    // empty list is reported separately through onEmpty.
    if (creditCards == null) {
      creditCardListCallback.onError(new DeliveryException("problem parsing cards list"));
    } else if (creditCards.isEmpty()) {
      creditCardListCallback.onEmpty();
    } else {
      creditCardListCallback.onLoaded(creditCards);
    }
  }

  @Override public void onCreditCardError(Throwable throwable) {
    // Only the throwable's message is kept.
    creditCardListCallback.onError(new DeliveryException(throwable.getMessage()));
  }

  @Override public void loadCreditCards(CreditCardListCallback callback) {
    this.creditCardListCallback = callback;
    // Needs a signed-in user, because session.getUser() is dereferenced without a check. The
    // callback is stored before the request so the reply has a target.
    checkoutApi.getCreditCards(session.getUser().getId(), this);
  }

  @Override public void placeOrder(HashMap params, OrderCallback callback) {
    this.orderCallback = callback;
    // An invalid session is treated as a guest checkout: the account is created together with the
    // order, so the atomic endpoint is used and the reply comes to onOrderAtomicPlaced.
    if (!session.isSessionValid()) {
      deliveryDto = buildNewUserDelivery(params, buildInfoDelivery(), campaignInteractor.get().getCampaignRequest());

      // For a guest the user data sits inside the nested do-delivery object, so the push token and
      // payment info are read from there rather than from the top level.
      deliveryDto.getDoDeliveryDto()
          .getInfoUser()
          .getReceiveData()
          .put(BuilderDeliveryDto.PUSH_TOKEN_KEY, session.getFirebaseToken());
      resolvePaymentType(deliveryDto.getDoDeliveryDto().getInfoPayment());
      checkoutApi.doOrderAtomic(deliveryDto, this);
    } else {
      // The set under REQUEST_PARAMS_BUILD must be present, or the remove below throws a
      // NullPointerException. Removing GUEST_USER changes the caller's own set, so the params
      // handed to the builder no longer carry the guest marker.
      Set<BuilderDeliveryDto.CheckoutParams> set =
          (Set<BuilderDeliveryDto.CheckoutParams>) params.get(BuilderDeliveryDto.CheckoutValuesAdditional.REQUEST_PARAMS_BUILD.toString());
      set.remove(BuilderDeliveryDto.CheckoutParams.GUEST_USER);
      deliveryDto =
          buildLoggedUserDelivery(params, buildInfoDelivery(), campaignInteractor.get().getCampaignRequest());
      deliveryDto.getInfoUser()
          .getReceiveData()
          .put(BuilderDeliveryDto.PUSH_TOKEN_KEY, session.getFirebaseToken());
      resolvePaymentType(deliveryDto.getInfoPayment());
      checkoutApi.doOrder(deliveryDto, this);
    }
    Log.e(TAG, "order sent with payment type: " + paymentType);
  }

  /**
   * Any online payment counts as "credito". Otherwise the pay-home map must be non-null and its
   * PAYMENT_TYPE_KEY entry must be a String, or this throws.
   */
  private void resolvePaymentType(InfoPayment infoPayment) {
    if (infoPayment.getPayOnline() != null) {
      paymentType = "credito";
    } else {
      paymentType = (String) infoPayment.getPayHome().get(BuilderDeliveryDto.PAYMENT_TYPE_KEY);
    }
  }

  @Override public String getPaymentType() {
    return paymentType;
  }

  @Override public InfoDeliveryDto buildInfoDelivery() {
    /*
     * Preparation of the items to send
     */
    Establishment establishment = establishments.getSelectedEstablishment();
    Cart cartValues = cart.getCart();

    List<ItemDeliveryDto> listItems = new ArrayList<>();
    // Each unit of a product becomes its own item. A product with quantity 3 and full price 27000
    // gives three items, each priced 27000 / 3 = 9000. A quantity of 0 adds no item.
    for (Product product : cartValues.getProducts()) {
      for (int counter = 0; counter < product.getQuantity(); counter++) {
        // A product without a category is sent with an empty category name.
        ItemDeliveryDto item = new ItemDeliveryDto(product.getCategory() != null
            ? product.getCategory().getName() : "",
            product.getDescription(), String.valueOf(product.getId()), product.getName(),
            String.valueOf(product.getFullPrice() / product.getQuantity()));

        // Each copy builds its own details list from the same extras groups, so all copies of a
        // product carry equal details.
        if (product.getExtrasGroupList() != null) {

          List<DetailsDeliveryDto> listDetailsDto = new ArrayList<>();

          for (int i = 0; i < product.getExtrasGroupList().size(); i++) {
            DetailsDeliveryDto detailsDto = new DetailsDeliveryDto();
            detailsDto.setExtras(new ArrayList<ExtrasSendDto>());
            detailsDto.setGroupId(String.valueOf(product.getExtrasGroupList().get(i).getId()));
            detailsDto.setGroupName(product.getExtrasGroupList().get(i).getTitleName());

            for (Extras extras : product.getExtrasGroupList().get(i).getExtrasList()) {
              // Only extras with a value are sent. An extra with quantity 2 is listed twice in its
              // group, and one with quantity 0 or less is still listed once.
              if (extras.hasAValue()) {
                if (extras.getQuantity() > 0) {
                  for (int j = 0; j < extras.getQuantity(); j++) {
                    detailsDto.getExtras().add(toExtrasDto(extras));
                  }
                } else {
                  detailsDto.getExtras().add(toExtrasDto(extras));
                }
              }
            }

            listDetailsDto.add(detailsDto);
            // Setting the same list again on each pass leaves the item with one detail entry per
            // extras group.
            item.setDetails(listDetailsDto);
          }
        }

        listItems.add(item);
      }
    }

    EstablishmentDeliveryDto establishmentDeliveryDto =
        new EstablishmentDeliveryDto(String.valueOf(establishment.isFeatured()),
            establishment.getCommentCheckout(), String.valueOf(cartValues.getDeliveryCost()),
            String.valueOf(establishment.getId()), listItems, establishment.getName(),
            String.valueOf(cartValues.getTotal()));

    // The cart's total product count fills two of these fields and its total fills two more.
    return new InfoDeliveryDto(String.valueOf(cartValues.getDiscount()),
        establishmentDeliveryDto, String.valueOf(cartValues.getTotalNumberOfProducts()),
        String.valueOf(cartValues.getTotalNumberOfProducts()),
        String.valueOf(cartValues.getTotal()), String.valueOf(cartValues.getTotal()));
  }

  private ExtrasSendDto toExtrasDto(Extras extras) {
    ExtrasSendDto extrasSendDto = new ExtrasSendDto();
    extrasSendDto.setId(String.valueOf(extras.getId()));
    extrasSendDto.setName(extras.getName());
    // Deactivated extras are flagged "1" and active ones "0".
    extrasSendDto.setUnabled(extras.isDeactivated() ? "1" : "0");
    return extrasSendDto;
  }

  /**
   * Sets NEW_USER_PASS to the transformed value in a copy of the caller's params. It also keeps that
   * value so onOrderAtomicPlaced can store it in the session.
   */
  public DeliveryDto buildNewUserDelivery(HashMap params,
      InfoDeliveryDto infoDeliveryDto, CampaignRequestDto campaignRequestDto) {
    String option2 =
        (String) params.get(BuilderDeliveryDto.CheckoutValuesNewUser.NEW_USER_PASS.toString());
    newUserPassword = decryptPassword(option2);

    // Copying keeps the caller's map unchanged, so a later call with the same params transforms
    // the original password again rather than the already transformed one.
    HashMap orderParams = new HashMap(params);
    orderParams.put(BuilderDeliveryDto.CheckoutValuesNewUser.NEW_USER_PASS.toString(), newUserPassword);

    // Guest order: the builder adds the new-user section and is given no user id.
    DeliveryDto deliveryDto  =  new BuilderDeliveryDto(orderParams).buildInfoApp()
        .buildInfoPayment()
        .buildNewUserDelivery()
        .buildInfoApp()
        .buildInfoDeliveryDto(infoDeliveryDto)
        .buildCampaignsDto(campaignRequestDto)
        .buildCoupon()
        .build();

    return deliveryDto;
  }

  public DeliveryDto buildLoggedUserDelivery(HashMap params,
      InfoDeliveryDto infoDeliveryDto, CampaignRequestDto campaignRequestDto) {

    // Signed-in order: the user id comes from the session, so a user must be logged in.
    return new BuilderDeliveryDto(params).buildInfoApp()
        .buildInfoPayment()
        .buildInfoApp()
        .buildInfoDeliveryDto(infoDeliveryDto)
        .buildCampaignsDto(campaignRequestDto)
        .buildLoggedUserDelivery(session.getUser().getId())
        .buildCoupon()
        .build();
  }

  @Override public DeliveryDto getDeliveryDto() {
    return deliveryDto;
  }

  /**
   * No callback is passed and creditCards is not updated, so the cached list still holds the card
   * until loadCreditCards runs again.
   */
  @Override public void deleteCreditCard(CreditCard creditCard) {
    DeleteCreditCardRequestDto deleteCreditCardDto = new DeleteCreditCardRequestDto();
    deleteCreditCardDto.setAlias(creditCard.getAlias());
    deleteCreditCardDto.setId(String.valueOf(creditCard.getId()));
    deleteCreditCardDto.setUserId(session.getUser().getId());
    deleteCreditCardDto.setCityId(session.getUser().getCurrentCityId());

    checkoutApi.deleteCreditCard(deleteCreditCardDto);
  }

  @Override public void applyCoupon(HashMap params, Coupon couponDtoRequest,
      final ApplyCouponCallback callback) {
    // Local, so a coupon check leaves the field used by getDeliveryDto unchanged.
    DeliveryDto deliveryDto;
    InfoPayment infoPayment;

    // Here guest versus signed-in is decided by the GUEST_USER flag in the params, not by the
    // session as in placeOrder. The value must be a HashSet, or the cast throws.
    if (((HashSet<BuilderDeliveryDto.CheckoutParams>) params.get(BuilderDeliveryDto.CheckoutValuesAdditional.REQUEST_PARAMS_BUILD.toString())).contains(
        BuilderDeliveryDto.CheckoutParams.GUEST_USER)) {
      deliveryDto =
          buildNewUserDelivery(params, buildInfoDelivery(), campaignInteractor.get().getCampaignRequest());
      deliveryDto.getDoDeliveryDto()
          .getInfoUser()
          .getReceiveData()
          .put(BuilderDeliveryDto.PUSH_TOKEN_KEY, session.getFirebaseToken());
      infoPayment = deliveryDto.getDoDeliveryDto().getInfoPayment();
    } else {
      deliveryDto =
          buildLoggedUserDelivery(params, buildInfoDelivery(), campaignInteractor.get().getCampaignRequest());
      deliveryDto.getInfoUser()
          .getReceiveData()
          .put(BuilderDeliveryDto.PUSH_TOKEN_KEY, session.getFirebaseToken());
      infoPayment = deliveryDto.getInfoPayment();
    }

    // The full DeliveryDto is built only to get its payment info and app info; the order info
    // itself is built again from the cart.
    checkoutApi.applyCoupon(couponDtoRequest, buildInfoDelivery(), infoPayment,
        deliveryDto.getInfoApp(), new CheckoutApi.ApplyCouponApiCallback() {
          @Override public void onCouponApplied(String table, CouponData couponDto) {
            callback.onCouponApplied(table, couponDto);
          }

          @Override public void onCouponMessage(String errorMessage) {
            callback.onCouponMessage(errorMessage);
          }

          // The throwable is dropped, and the caller gets a fixed message.
          @Override public void onError(Throwable t) {
            callback.onError(new DeliveryException("Could not add coupon"));
          }
        });
  }

  @Override public void checkCoverage(String establishmentId, String establishmentName,
      CheckoutInteractor.CoverageCallback coverageCallback) {
    CheckCoverageDto checkCoverageDto = new CheckCoverageDto(establishmentId, establishmentName);
    // Kept so onCoverageResponse and onCoverageError can report the result.
    this.coverageCallback = coverageCallback;
    checkoutApi.checkCoverage(checkCoverageDto, this);
  }

  /**
   * Passes the password and the public key stream from FileProvider to
   * SecurityUtils.encryptWithKeyStream. Any listed failure only prints a stack trace, and the
   * method then returns the empty string, which callers use as the password.
   */
  private String decryptPassword(String password) {
    String decryptPassword = "";
    try {
      decryptPassword = SecurityUtils.encryptWithKeyStream(password, fileProvider.openPublicKeyStream());
    } catch (NoSuchAlgorithmException | InvalidKeySpecException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException | NoSuchProviderException | IOException e) {
      e.printStackTrace();
    }
    return decryptPassword;
  }

  @Override public void onOrderPlaced(ResponseOrderDto order, boolean isAtomic) {
    // Reads the cart total before clearCart runs below, so the saved delivery has the amount of
    // the cart just ordered.
    LastDeliveries lastDelivery = ParserUtils.parseLastDeliveries(order);
    lastDelivery.setTotal(cart.getCart().getTotal());
    postCheckout.saveLastDelivery(lastDelivery);

    cart.clearCart();
    orderCallback.onOrderSuccess(lastDelivery, isAtomic);

    // Needs session.getUser() to be set; on the guest path onOrderAtomicPlaced logs the user in
    // first, so it is.
    session.getUser().setOrders(session.getUser().getOrders() + 1);
  }

  @Override public void onOrderError(Throwable throwable) {
    orderCallback.onOrderError(throwable);
  }

  /**
   * Order matters here: the password is stored and the login data applied before the favorites
   * load and onOrderPlaced, both of which read session.getUser().
   */
  @Override public void onOrderAtomicPlaced(ResponseOrderAtomicDto order) {
    // setup credentials
    session.setEncryptedPassword(newUserPassword);
    // login new user
    session.onLoginData(order.getLoginDataDto());
    // favorites
    favorites.loadFavoriteFranchises(session.getUser().getId());
    // setup order placed
    onOrderPlaced(order.getResponseOrder(), true);
  }

  @Override public void onOrderAtomicError(Throwable throwable) {
    orderCallback.onOrderError(throwable);
  }

  @Override public void onCoverageResponse(CoverageResponse coverageResponse) {
    // Matching ignores case. A response that matches none of the five values calls no callback,
    // and a null response throws.
    if (coverageResponse.getResponse()
        .equalsIgnoreCase(RESPONSE_COVERAGE.OK_COVERAGE.getValue())) {
      coverageCallback.onCoverageOk();
    } else if (coverageResponse.getResponse()
        .equalsIgnoreCase(RESPONSE_COVERAGE.CHANGE_ESTABLISHMENT_ID_COVERAGE.getValue())) {
      coverageCallback.onChangeEstablishment(coverageResponse);
    } else if (coverageResponse.getResponse()
        .equalsIgnoreCase(RESPONSE_COVERAGE.CHANGE_MENU_COVERAGE.getValue())) {
      coverageCallback.onChangeMenu(coverageResponse);
    } else if (coverageResponse.getResponse()
        .equalsIgnoreCase(RESPONSE_COVERAGE.NO_COVERAGE.getValue())) {
      coverageCallback.onNoCoverage(coverageResponse.getMessage());
    } else if (coverageResponse.getResponse()
        .equalsIgnoreCase(RESPONSE_COVERAGE.CLOSED_COVERAGE.getValue())) {
      coverageCallback.onClosed(coverageResponse.getMessage());
    }
  }

  @Override public void onCoverageError(Throwable throwable) {
    // The failure goes to the caller of checkCoverage, which may not have placed an order yet.
    if (coverageCallback instanceof OrderCallback) {
      ((OrderCallback) coverageCallback).onOrderError(throwable);
    }
  }
}
