/*
 * The setters only store values, and onCreateDialog reads them when the fragment shows, so they
 * must be set before show. The platform picker counts months from 0, so the code converts the
 * month both on the way in and on the way out.
 */
package com.z1539433181.jxe.widget

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import java.util.Calendar

/**
 * A date picker dialog. setDate and the listener count months from 1; a year of 0 opens at today.
 */
class MonthYearPickerDialog : DialogFragment() {
    private var mTitle = ""
    private var year = 0
    private var month = 0
    private var day = 0
    private var listener: DatePickerDialog.OnDateSetListener? = null

    fun setTitle(title: String) {
        mTitle = title
    }

    fun setDate(year: Int, month: Int, day: Int) {
        this.year = year
        this.month = month
        this.day = day
    }

    fun setListener(listener: DatePickerDialog.OnDateSetListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val date = Calendar.getInstance()
        // setDate(y, 12, d) becomes Calendar month 11; a year of 0 skips the set and keeps the
        // current time.
        if (year > 0) date.set(year, month - 1, day)
        // The picker's month 0 reaches the listener as 1.
        val dialog = DatePickerDialog(requireContext(), DatePickerDialog.OnDateSetListener { view, y, m, d ->
            listener?.onDateSet(view, y, m + 1, d)
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
        dialog.setTitle(mTitle)
        return dialog
    }
}
