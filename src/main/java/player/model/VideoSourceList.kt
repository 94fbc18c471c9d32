/*
 * Holds a list of EmojiBean items in a mutable sources property.
 */
package player.model

import emoji.model.EmojiBean

class VideoSourceList(list: ArrayList<EmojiBean>) {

    var sources: ArrayList<EmojiBean> = list

}
