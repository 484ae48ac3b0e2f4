package com.z1539433181.jxe.utils

import java.math.BigDecimal

class DecimalCalculator
{
    companion object{

        /**
         * 提供精确的加法运算。
         *
         * @param v1
         * 被加数
         * @param v2
         * 加数
         * @return 两个参数的和
         */
        fun add2(v1: Double, v2: Double): Double
        {
            // BigDecimal.valueOf uses the shortest decimal form of each Double, so 0.1 enters as
            // 0.1; the sum is turned back into a Double without any rounding.
            val b1 = BigDecimal.valueOf(v1)
            val b2 = BigDecimal.valueOf(v2)
            return b1.add(b2).toDouble()
        }

        /**
         * 提供精确的乘法运算。
         *
         * @param v1
         * 被乘数
         * @param v2
         * 乘数
         * @return 两个参数的积
         */
        fun multiply2(v1: Double, v2: Double): Double
        {
            val b = BigDecimal.valueOf(v1)
            val b2 = BigDecimal.valueOf(v2)
            // Rounds the product half up to 2 decimals. 1.005 * 1 gives 1.01, because the
            // decimal form of each Double is used.
            return b.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
        }

        /**
         * 提供（相对）精确的除法运算，结果保留两位小数，
         * 以后的位数进行四舍五入。
         *
         * @param v1
         * 被除数
         * @param v2
         * 除数
         * @param precision
         * 精确度，不能小于0
         * @return 两个参数的商
         * @throws IllegalAccessException
         *
         */
        fun divide2(v1: Double, v2: Double, precision: Int): Double
        {
            if (precision < 0)
            {
                throw IllegalAccessException("精确度不能小于0")
            }
            // Always rounds half up to 2 decimals: 10 / 3 gives 3.33 and 2 / 3 gives 0.67. A v2 of
            // 0.0 makes divide throw ArithmeticException.
            return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), 2, BigDecimal.ROUND_HALF_UP).toDouble()
        }
    }
}
