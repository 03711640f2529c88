/*
 * Turns a textual delivery-price rule into a number for a given price and reports it, or an error,
 * through a DeliveryFunctionManager. calculate lowercases the rule, puts the price in place of
 * each "p" and splits the rule into "condition:value" segments. Starting from the last segment, it
 * builds a Node tree for each condition in turn and stops at the first condition that has no
 * operator or that evaluates true. It then evaluates that segment's value. Node parses its text
 * recursively when it is constructed and computes only when getValue or evaluateResult is called.
 * Each call fires exactly one callback.
 */
package com.mivirel.android.domiciliosbogota.domain.delivery_function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeliveryFunction {

    private static final String TAG = DeliveryFunction.class.getSimpleName();

    /**
     * Example: price 60 with "x|p>10:2000|p>50:1000" becomes "x|60.0>10:2000|60.0>50:1000". The
     * last pair is checked first; 60.0>50 holds, so onResult(1000.0) is called. A rule with no "|"
     * has no pairs left after the first segment is dropped, so it ends as "Malformed function".
     */
    public static void calculate(double price, String deliveryFunction, DeliveryFunctionManager manager) {

        if (deliveryFunction.isEmpty()) {
            manager.onError("Empty string");
            return;
        }

        // Lowercasing comes first, so "P" is replaced too; String.valueOf writes the price as a
        // double, e.g. 60 becomes "60.0".
        deliveryFunction = deliveryFunction.toLowerCase().replace("p", String.valueOf(price));

        // Segments are separated by "|"; the first one is skipped, the rest are "condition:value" pairs
        List<String> conditions = new LinkedList<>(Arrays.asList(deliveryFunction.split("\\|")));

        conditions.remove(0);

        // Stays -1 when the scan chooses no segment.
        double result = -1;

        // The last matching condition wins, so they are checked from the end
        for (int i = conditions.size() - 1; i >= 0; i--) {
            // split drops trailing empty strings, so "p>1:" yields one part and fails the size
            // check, just like "a:b:c"; either case ends the whole calculation.
            List<String> expression = Arrays.asList(conditions.get(i).split(":"));

            if (expression.size() != 2) {
                manager.onError("Not the expected size");
                return;
            }

            // Any exception from parsing or evaluating stops the scan and is reported with its
            // message, for example a NumberFormatException from a leaf that is not a number.
            try {

                Node conditionNode = new Node(expression.get(0));

                // A condition without operators is a bare number and is taken unconditionally, so
                // it acts as a catch-all. It must still parse as a number.
                if (conditionNode.getChildren().size() <= 0) {
                    result = new Node(expression.get(1)).getValue();
                    break;
                }

                if (conditionNode.evaluateResult()) {
                    result = new Node(expression.get(1)).getValue();
                    break;
                }

            } catch (Exception e) {
                manager.onError(e.getMessage());
                return;
            }
        }


        if (result == -1) {
            manager.onError("Malformed function");
            return;
        }

        manager.onResult(result);
    }

    /**
     * A leaf keeps its number in value. An inner node has an operator and exactly two children;
     * comparisons and AND/OR write their outcome to result, and arithmetic writes to value.
     */
    private static class Node {
        private List<Node> children;

        private Operator operator;
        private double value;
        private boolean result;

        public Node(String expression) {
            children = new ArrayList<>();
            parse(expression);
        }

        private void parse(String expression) {
            // Tokens come back in left-to-right order with duplicates kept, so "10-4-3" yields two
            // "-" entries.
            List<String> matches = findMatches(expression, "\\b\\+|\\*|\\-|\\/|<=|>=|=|>|<|y|o");

            // With no operator token the text is a leaf. parseDouble throws for anything that is
            // not a number, including an empty side left by a split.
            if (matches.size() == 0) {
                setValue(Double.parseDouble(expression));
                return;
            }

            // "o" (OR) is checked before "y" (AND), so AND binds tighter, and both outrank
            // comparisons and arithmetic.
            // So "50.0>1y50.0<9" first splits into the two comparisons.
            if (matches.contains("o")) {
                operator = Operator.OR;
            } else if (matches.contains("y")) {
                operator = Operator.AND;
            }

            // The lowest-ranked remaining operator becomes the root, so it is evaluated last. On a
            // tie the later token wins, because only a strictly higher rank is skipped. For
            // "100.0*2+5", "+" is chosen, which gives the children "100.0*2" and "5" and the value
            // 205.0.
            if (operator == null) {
                String chosen = null;
                for (String match : matches) {
                    if (chosen != null && rank(match) > rank(chosen)) {
                        continue;
                    }
                    chosen = match;
                    switch (match) {
                        case ">":
                            operator = Operator.GREATER;
                            break;
                        case ">=":
                            operator = Operator.GREATER_EQUAL;
                            break;
                        case "<":
                            operator = Operator.LESS;
                            break;
                        case "<=":
                            operator = Operator.LESS_EQUAL;
                            break;
                        case "=":
                            operator = Operator.EQUAL;
                            break;
                        case "+":
                            operator = Operator.PLUS;
                            break;
                        case "-":
                            operator = Operator.MINUS;
                            break;
                        case "*":
                            operator = Operator.TIMES;
                            break;
                        case "/":
                            operator = Operator.DIVIDE;
                            break;
                    }
                }
                // Splitting at the last occurrence makes chains of equal rank left-associative:
                // "10-4-3" becomes ("10-4")-3, which is 3.0.
                int index = expression.lastIndexOf(chosen);
                getChildren().add(new Node(expression.substring(0, index)));
                getChildren().add(new Node(expression.substring(index + chosen.length())));
            } else {
                // The limit of 2 splits at the first "o" or "y" only, so the rest stays in the
                // right child and chains nest to the right.
                String[] parts = expression.split(operator == Operator.OR ? "o" : "y", 2);
                getChildren().add(new Node(parts[0]));
                getChildren().add(new Node(parts[1]));
            }
        }

        /**
         * Comparisons fall to 0, below + and - (1) and * and / (2), so a comparison is always
         * chosen as the root above any arithmetic.
         */
        private static int rank(String symbol) {
            switch (symbol) {
                case "+":
                case "-":
                    return 1;
                case "*":
                case "/":
                    return 2;
                default:
                    return 0;
            }
        }

        private List<String> findMatches(String expression, String regex) {
            List<String> matches = new ArrayList<>();
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(expression);
            while (matcher.find()) {
                matches.add(matcher.group());
            }
            return matches;
        }

        public Operator getOperator() {
            return operator;
        }

        public List<Node> getChildren() {
            return children;
        }

        /**
         * Inner nodes recompute on each call. Comparison and AND/OR nodes never set value, so they
         * read as 0.0 here.
         */
        public double getValue() {

            if (operator != null) {
                evaluate();
            }

            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }

        /**
         * Requires an inner node, because on a leaf the child lookup throws. When both children
         * carry operators, they are evaluated first; evaluate() then sets this node's result.
         */
        public boolean evaluateResult() {
            if (getChildren().get(0).getOperator() != null && getChildren().get(1).getOperator() != null) {
                getChildren().get(0).evaluateResult();
                getChildren().get(1).evaluateResult();
            }

            evaluate();

            return result;
        }

        /**
         * A null operator makes the switch throw a NullPointerException. && and || skip the right
         * child once the left child decides the outcome.
         */
        private void evaluate() {

            switch (operator) {

                case GREATER:
                    result = getChildren().get(0).getValue() > getChildren().get(1).getValue();
                    break;
                case GREATER_EQUAL:
                    result = getChildren().get(0).getValue() >= getChildren().get(1).getValue();
                    break;
                case LESS:
                    result = getChildren().get(0).getValue() < getChildren().get(1).getValue();
                    break;
                case LESS_EQUAL:
                    result = getChildren().get(0).getValue() <= getChildren().get(1).getValue();
                    break;
                case EQUAL:
                    result = getChildren().get(0).getValue() == getChildren().get(1).getValue();
                    break;
                case AND:
                    result = getChildren().get(0).evaluateResult() && getChildren().get(1).evaluateResult();
                    break;
                case OR:
                    result = getChildren().get(0).evaluateResult() || getChildren().get(1).evaluateResult();
                    break;
                case PLUS:
                    setValue(getChildren().get(0).getValue() + getChildren().get(1).getValue());
                    break;
                case MINUS:
                    setValue(getChildren().get(0).getValue() - getChildren().get(1).getValue());
                    break;
                case TIMES:
                    setValue(getChildren().get(0).getValue() * getChildren().get(1).getValue());
                    break;
                case DIVIDE:
                    // Dividing by zero gives Infinity or NaN rather than an exception, as with any
                    // double division.
                    setValue(getChildren().get(0).getValue() / getChildren().get(1).getValue());
                    break;
            }
        }
    }

    public enum Operator {
        GREATER,
        GREATER_EQUAL,
        LESS,
        LESS_EQUAL,
        EQUAL,
        AND,
        OR,
        TIMES,
        DIVIDE,
        PLUS,
        MINUS
    }
}
