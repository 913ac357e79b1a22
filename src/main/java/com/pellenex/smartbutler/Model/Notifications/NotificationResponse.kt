package com.pellenex.smartbutler.Model.Notifications

//Data class for decoding notifications
data class NotificationResponse(
    val appl: Appl,
    val hk: Hk,
    val lb: List<Lb>,
    val mb: Mb,
    val pms: Pms,
    val sms: Sms
)
