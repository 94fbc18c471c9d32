package app.sports.bean

import app.anchor.bean.AnchorLiveVideoBean as AnchorLiveVideo
import app.model.SerializableBase

//比赛数据实体类
data class MatchBean(
    var league: LeagueBean, //比赛所在资料
    var team: List<TeamListBean>, //主客队信息
    var gameId: Int,  //比赛id
    var gamePic: String,  //比赛图片
    var status: Int,  //比赛状态
    var viewCounts: Int, //该场比赛关注人数
    var attentionStatus: Int, //关注状态
    var bo: Int,  //局/盘
    var hasLiveData: Int,  //是否有直播数据
    var seriesId: Long,  //系列赛id
    var extendMatchId: Long,  //延期比赛id
    var startTime: Long,
    var startTimeStr: String, //开赛时间
    var startDateStr: String, //比赛日期
    var gameType: Int, //游戏类型
    var scheduleType: Int?, //赛程项目
    var stageName: String?, //赛程阶段
    var liveVideo: List<AnchorLiveVideo>?, //直播视频数据
    val hasVideoLive: Int,
    val hasAnimationData: Int,
    val userMatchSubscribed: List<Any>?, //用户订阅的比赛
    var time: String?,
    val footballStage: Int?,  //足球赛程阶段
    val basketballStage: Int?,  //篮球赛程阶段
    var stageTimeStr: String,  //阶段时间
    var isSubscribed: Boolean = false,   //是否已预约
    var isTitle: Boolean = false,       //是否是时间标题
) : SerializableBase()
