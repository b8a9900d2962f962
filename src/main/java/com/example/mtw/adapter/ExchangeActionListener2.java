/*
 * Declares callbacks that take an entered code with its dialog, an int id, or a phone number.
 */
package com.example.mtw.adapter;

import com.example.mtw.customview.dialog.CustomDialog;

public interface ExchangeActionListener2 {
    void presentRefrigerator(String code, CustomDialog customDialog);

    void presentJinBi(int id);

    void hustler(int id);

    void callPhone(String phoneNum);
}
