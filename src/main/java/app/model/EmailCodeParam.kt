/*
 * Carries four strings, of which only code may be null, and compares and hashes them by value, as
 * a data class would.
 */
package app.model

/**
 * code 验证码，可为空
 */
class EmailCodeParam(
    val channel: String,
    val targetType: String,
    val code: String?,
    val targetField: String
) {

    /**
     * Two objects are equal only when all four fields match, and two null codes count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailCodeParam) return false

        if (channel != other.channel) return false
        if (targetType != other.targetType) return false
        if (code != other.code) return false
        if (targetField != other.targetField) return false

        return true
    }

    override fun hashCode(): Int {
        var result = channel.hashCode()
        result = 31 * result + targetType.hashCode()
        // A null code hashes as 0, so equal objects with null codes also share a hash.
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + targetField.hashCode()
        return result
    }

    override fun toString(): String {
        return "EmailCodeParam(channel=$channel, targetType=$targetType, code=$code, targetField=$targetField)"
    }
}
