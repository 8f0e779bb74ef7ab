/*
 * Maps CardInfo into SaveCardResult, copying uuid, pan and token unchanged and parsing the raw
 * status with Status.parse.
 */
package com.ixdezo.android.payment.data.mapper

import com.ixdezo.android.payment.data.Mapper
import com.ixdezo.android.payment.domain.model.Status
import model.CardInfo
import model.SaveCardResult

class SaveCardMapper: Mapper<CardInfo, SaveCardResult> {

    override fun mapSingle(cardInfo: CardInfo): SaveCardResult {
        return SaveCardResult(
            uuid = cardInfo.uuid,
            pan = cardInfo.pan,
            token = cardInfo.token,
            status = Status.parse(cardInfo.status)
        )
    }
}
