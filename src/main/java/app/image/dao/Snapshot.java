/*
 * Mutable holder for a name, label, hint, rank and note, each with one getter and one setter; with
 * only the default constructor, unset strings read null and rank reads 0.
 */
package app.image.dao;

public class Snapshot {

   private String name;
   private String label;
   private String hint;
   private int rank;
   private String note;


   public String getNote() {
       return note;
   }
   public int getRank() {
       return rank;
   }
   public String getHint() {
       return hint;
   }
   public String getLabel() {
       return label;
   }
   public String getName() {
       return name;
   }
   public void setNote(String note) {
       this.note = note;
   }

    public void setRank(int rank) {
        this.rank = rank;
    }
    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setLabel(String label) {
        this.label = label;
    }
    public void setName(String name) {
        this.name = name;
    }
}
