package com.z1539433181.jxe.utils

import android.content.Context
import android.net.ConnectivityManager
import java.util.regex.Pattern

class ValidationUtils
{
    companion object
    {
        // 检查手机号格式
        fun isMobile(mobiles: String): Boolean
        {
            // Matches exactly 11 digits: a 1, then one of 3, 4, 5, 7, 8 or 9, then 9 more.
            // matches() needs the whole string, so spaces or a +86 prefix fail.
            val p = Pattern.compile("[1][345789]\\d{9}") // 中国大陆手机号码格式为以1开头，后面跟着10位数字
            val m = p.matcher(mobiles)
            return m.matches()
        }

        // 检查银行卡号格式
        fun isBankCardValid(cardNumber: String): Boolean
        {
            // An empty cardNumber leaves an empty prefix, which has no check code, so it is invalid.
            // The last character is the check code compared below.
            val prefix = cardNumber.dropLast(1)
            val checkCode = computeBankCardCheckCode(prefix)
            return checkCode != 'N' && cardNumber[cardNumber.length - 1] == checkCode
        }

        /**
         * 根据银行卡号除最后一位外的数字计算其最后校验位
         * @param cardNumberPrefix 银行卡号除最后一位外的数字
         * @return 银行卡号的最后校验位，如果这些位不全是数字，则返回'N'
         */
        fun computeBankCardCheckCode(cardNumberPrefix: String?): Char
        {
            if (cardNumberPrefix == null)
            {
                return 'N'
            }
            // Any non-digit, such as a letter X, yields 'N', so isBankCardValid then returns false.
            if (cardNumberPrefix.trim { it <= ' ' }.isEmpty() || !cardNumberPrefix.matches("\\d+".toRegex()))
            {
                return 'N'
            }
            val c = cardNumberPrefix.trim { it <= ' ' }.toCharArray()
            var sum = 0
            // Luhn sum: starting from the rightmost prefix digit, every other digit is doubled and
            // its two digits are added, so 7 -> 14 -> 5.
            for (i in c.indices.reversed())
            {
                var coc = c[i].code - '0'.code
                // 从右往左数，第1、3、5……位乘以2
                if ((c.size - 1 - i) % 2 == 0)
                {
                    coc *= 2
                    coc = coc / 10 + coc % 10
                }
                sum += coc
            }
            // Picks the digit that brings the total to a multiple of 10: a sum of 67 gives '3' and
            // a sum of 70 gives '0'.
            return if (sum % 10 != 0) ('0'.code + 10 - sum % 10).toChar() else '0'
        }

        // 判断字符串是否为空
        @JvmStatic
        fun isBlankString(str: String?): Boolean
        {
            return str == null || str.isEmpty() || str.trim { it <= ' ' }.isEmpty()
        }

        // 检测网络是否可用
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean
        {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo?.isConnected == true
        }
    }
}
