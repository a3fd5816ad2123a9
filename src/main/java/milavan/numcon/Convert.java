/*
 * Converts a number string from one radix to another with exact big-number arithmetic, including
 * an optional fraction after a point. con finds the point and reads the fraction into an exact
 * ratio, from which it emits 19 output digits. It then rebuilds the whole part as a BigInteger,
 * writes it out by repeated division, and joins both parts with a point. Digits are read and
 * written as 0-9 and then uppercase letters counting from A=10.
 */
package milavan.numcon;

import java.math.BigDecimal;
import java.math.BigInteger;

class Convert {



        /**
         * Example: con("A.8", 16, 10) finds the point at index 1 and reads the fraction as 8/16.
         * Each round multiplies by 10: 80/16 gives digit 5 and leaves 0, then 18 zeros follow. The
         * whole part A is 10, written as "10", so the result is "10.5000000000000000000".
         */
        String con(String num1, int radix1, int radix2) {
            int i, ind = 0;
            BigInteger decVal = new BigInteger("0"), temp = BigInteger.ONE;
            // Without a point, ind stays at the length, so every character counts as the whole
            // part and the text after the point stays "0".
            ind = num1.length();
            String afterDecVal = "0";
            BigDecimal numerator = new BigDecimal("0");
            BigDecimal denominator = BigDecimal.ONE;
            for (i = 0; i < num1.length(); i++) {
                if (num1.charAt(i) == '.') {
                    ind = i;
                    break;
                }
            }
            if (ind != num1.length()) {
                int digit;
                for (i = ind + 1; i < num1.length(); i++) {
                    int charCode = num1.charAt(i);
                    if ((charCode < 58) && ((charCode >= 48)))
                        digit = charCode - 48;
                    else
                        digit = charCode - 55;
                    // The fraction is kept exact, as the whole number numerator over denominator,
                    // which ends as radix1^k for k fractional digits.
                    numerator = numerator.multiply(BigDecimal.valueOf(radix1)).add(BigDecimal.valueOf(digit));
                    denominator = denominator.multiply(BigDecimal.valueOf(radix1));

                }

                int outDigit;
                BigDecimal product;
                afterDecVal = "";
                for (i = 1; i < 20; i++) {
                    product = numerator.multiply(BigDecimal.valueOf(radix2));
                    outDigit = product.divideToIntegralValue(denominator).intValue();
                    if (outDigit > 9)
                        afterDecVal = afterDecVal + (char) ((outDigit) + 55);
                    else
                        afterDecVal = afterDecVal + (char) ((outDigit + 48));
                    // Keeps only the remainder, so the next round yields the next digit; output
                    // digits are truncated, not rounded.
                    numerator = product.subtract(denominator.multiply(BigDecimal.valueOf(outDigit)));
                }
            }
            for (i = ind - 1; i >= 0; i--) {
                int charCode = num1.charAt(i);
                int digit;
                if ((charCode < 58) && ((charCode >= 48)))
                    digit = charCode - 48;
                else
                    digit = charCode - 55;
                decVal = decVal.add(temp.multiply(BigInteger.valueOf(digit)));
                temp = temp.multiply(BigInteger.valueOf(radix1));
            }


            String finalOut = "";
            temp = decVal;
            // A zero whole part skips this loop, so nothing is written before the point.
            while (temp.compareTo(BigInteger.ZERO) != 0) {
                if (temp.mod(BigInteger.valueOf(radix2)).compareTo(BigInteger.valueOf(10)) == -1)
                    finalOut = finalOut + (temp.mod(BigInteger.valueOf(radix2))).intValue();
                else {
                    finalOut = finalOut + ((char) ((temp.mod(BigInteger.valueOf(radix2))).add(BigInteger.valueOf(55))).intValue());
                }
                temp = temp.divide(BigInteger.valueOf(radix2));

            }

            finalOut = new StringBuilder(finalOut).reverse().toString();
            finalOut += ".";
            finalOut += afterDecVal;

            return finalOut;
        }
    }
