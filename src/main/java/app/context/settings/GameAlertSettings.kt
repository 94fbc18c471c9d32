package app.context.settings

import java.io.Serializable

//即時賽事通知提醒設定

class GameAlertSettings(
    var hotGame: Boolean = true,
    var followTheTame: Boolean = true,
    var allowSound: Boolean = false,
    var vibrationAllowed: Boolean = true,

    //上方提醒設定
    var kickOff: Boolean = true,
    var goal: Boolean = true,
    var penaltykick: Boolean = false,
    var cornerKick: Boolean = false,
    var redCard: Boolean = false,
    var yellowCard: Boolean = false,
    var halfTimeScore: Boolean = false,
    var fullTimeScore: Boolean = true
) : Serializable
