package model

/**
 * One turn of a conversation: the speaker (0 primary, 1 secondary), what was said and in which
 * language, and its translation into the other speaker's language.
 */
data class ConversationMessage(
    @JvmField var speaker: Int = 0,
    @JvmField var spokenText: String? = null,
    @JvmField var sourceLanguage: String? = null,
    @JvmField var targetLanguage: String? = null,
    @JvmField var translatedText: String? = null,
)
