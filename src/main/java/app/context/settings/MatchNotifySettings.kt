package app.context.settings

import java.io.Serializable

//排程開賽通知提醒設定

class MatchNotifySettings(
    var iimportantGame: Boolean = false,
    var followTheTame: Boolean = false,
    var allowSound: Boolean = false,
    var vibrationAllowed: Boolean = false,
    var kickOff: Boolean = false,
    var endOfSection: Boolean = false,
    var matchResult: Boolean = false,

    var goal: Boolean = false,
    var cornerKick: Boolean = false,
    var redAndYellowCard: Boolean = false,
    var halfTime: Boolean = false
) : Serializable
