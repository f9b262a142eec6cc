package model;

/** A language of the list: its name as shown, its code (e.g. "fr-FR"), and whether it is the selected one. */
public class LanguageModel {
    public String name;
    public String code;
    public boolean isSelected;
}
