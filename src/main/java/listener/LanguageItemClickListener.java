package listener;

/** The owner of a LanguageAdapter, the language sheet, to which a row click is reported. */
public interface LanguageItemClickListener {
}
