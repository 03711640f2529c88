package com.mivirel.android.domiciliosbogota.domain.delivery_function;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The delivery-price formulas that an establishment sends: conditions joined by "o" (or) and
 * arithmetic in the values, each answered once.
 */
public class DeliveryFunctionTest {

    @Test
    public void orConditionsAndArithmeticGiveOneAnswerWithTheRightPrice() {
        // Free delivery from 40000 on, or for an empty cart; 5000 otherwise.
        assertEquals("[0.0]", answers(50000, "x|0:5000|p>=40000op<=0:0").toString());
        assertEquals("[5000.0]", answers(20000, "x|0:5000|p>=40000op<=0:0").toString());
        // Products bind before sums, and subtractions run left to right.
        assertEquals("[2500.0]", answers(1000, "x|0:p*2+500").toString());
        assertEquals("[700.0]", answers(1000, "x|0:p-200-100").toString());
    }

    private static List<Object> answers(double price, String function) {
        List<Object> answers = new ArrayList<>();
        DeliveryFunction.calculate(price, function, new DeliveryFunctionManager() {
            @Override
            public void onResult(double distancePrice) {
                answers.add(distancePrice);
            }

            @Override
            public void onError(String error) {
                answers.add(error);
            }
        });
        return answers;
    }
}
