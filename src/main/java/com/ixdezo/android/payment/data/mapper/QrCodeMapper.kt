/*
 * Maps a QR code response to QrCodeData, copying the encoded QR unchanged.
 */
package com.ixdezo.android.payment.data.mapper

import com.ixdezo.android.payment.data.Mapper
import com.ixdezo.android.payment.data.network.response.QrCodeResponse
import model.QrCode

class QrCodeMapper: Mapper<QrCodeResponse, QrCode.QrCodeData> {

    override fun mapSingle(response: QrCodeResponse): QrCode.QrCodeData {
        return QrCode.QrCodeData(
            encodedQR = response.encodedQrCode,
            qrCodeContent = response.qrCodeContent ?: ""
        )
    }

}
