/*
 * A mutable record of text, numeric, position and link fields, with plain getters and setters and
 * no validation. Fields keep Java defaults (null, 0, false) until they are set. toIdMap and
 * toSummaryMap copy a few fields into a fresh HashMap for callers that need key-value pairs, and
 * toString prints only Name and LocalID. Parent and child links hold Settings objects, while the
 * children are kept in an untyped list.
 */
package app.image.dao;

import java.util.ArrayList;
import java.util.HashMap;

public class Item {
    /**
     * None of these strings is checked or trimmed when set, so any of them may be null or empty
     * when read.
     */
    private String Code,Name,Nickname,Owner,Tag,Color, Icon, Province, Source, Region, Description, Label, Comment;
    private double Total, Score,Rate,Balance;
    private int Category, LocalID, Length, StartIndex, EndIndex, Row, Column ;
    /**
     * Raw list with no element type. setChildren stores the list it is given, and getChildren
     * returns that same reference.
     */
    private ArrayList Items;
    /**
     * Written by setParentItem and read back only through getComment.
     */
    private Settings ParentItem;
    private Settings ChildItem;
    private String CreatedAt,UpdatedAt, ItemID, RemoteID;
    private boolean Active;

    public Item(){
    }

    /**
     * Returns the parent Settings stored by setParentItem, not the Comment string. That string is
     * read through getComment2.
     */
    public Settings getComment() {
        return ParentItem;
    }

    public String getItemId() {
        return ItemID;
    }

    public double getBalance() {
        return Balance;
    }

    public int getCategory() {
        return Category;
    }

    public double getTotal() {
        return Total;
    }

    public String getTag() {
        return Tag;
    }

    /**
     * Reads the Comment string written by setComment.
     */
    public String getComment2() {
        return Comment;
    }

    public boolean isActive() {
        return Active;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setScore(double score) {
        Score = score;
    }

    public void setCreatedAt(String createdAt) {
        CreatedAt = createdAt;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setChildItem(Settings childItem) {
        ChildItem = childItem;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public void setOwner(String owner) {
        Owner = owner;
    }

    public void setChildren(ArrayList items) {
        this.Items = items;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public void setActive(boolean active) {
        Active = active;
    }

    public void setColor(String color) {
        Color = color;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public void setUpdatedAt(String updatedAt) {
        UpdatedAt = updatedAt;
    }

    public void setRate(double rate) {
        Rate = rate;
    }

    public void setLocalId(int localId) {
        LocalID = localId;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getLabel() {
        return Label;
    }

    public void setRemoteId(String remoteId) {
        RemoteID = remoteId;
    }

    public void setName(String name) { Name = name; }

    public double getScore() {
        return Score;
    }

    public void setColumn(int column) {
        Column = column;
    }

    public String getDescription() {
        return Description;
    }

    public void setRow(int row) {
        Row = row;
    }

    public String getCreatedAt() {
        return CreatedAt;
    }

    public void setLength(int length) {
        Length = length;
    }

    public String getSource() {
        return Source;
    }

    public Settings getChildItem() {
        return ChildItem;
    }

    /**
     * Writes the same Row field as setRow, so whichever of the two runs last decides the value.
     */
    public void setRowNumber(int rowNumber) {
        Row = rowNumber;
    }

    public String getIcon() {
        return Icon;
    }

    public void setStartIndex(int startIndex) {
        StartIndex = startIndex;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setEndIndex(int endIndex) {
        EndIndex = endIndex;
    }

    public String getOwner() {
        return Owner;
    }

    public void setParentItem(Settings parentItem) {
        ParentItem = parentItem;
    }

    /**
     * Returns null if setChildren was never called.
     */
    public ArrayList getChildren() {
        return Items;
    }

    public void setItemId(String itemId) {
        ItemID = itemId;
    }

    public String getRegion() {
        return Region;
    }

    public void setBalance(double balance) {
        Balance = balance;
    }

    /**
     * Builds a one-entry map keyed ID. The value is ItemID, which is null when no id was set;
     * HashMap accepts a null value.
     */
    public HashMap<String, String> toIdMap() {
        HashMap<String, String> idMap = new HashMap<>();
        idMap.put("ID", getItemId());
        return idMap;
    }

    public void setCategory(int category) {
        Category = category;
    }

    public String getColor() {
        return Color;
    }

    public void setTotal(double total) {
        Total = total;
    }

    public String getProvince() {
        return Province;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public String getUpdatedAt() {
        return UpdatedAt;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public double getRate() {
        return Rate;
    }

    public int getLocalId() {
        return LocalID;
    }

    public String getCode() {
        return Code;
    }

    public String getRemoteId() {
        return RemoteID;
    }

    public String getName() {
        return Name;
    }

    @Override
    public String toString() {
        return "Name: " + Name + ", LocalID: " + LocalID;
    }

    /**
     * Builds a new map with two entries, Name and CreatedAt, on each call. Either value may be
     * null if it was never set, and changing the map does not touch this object.
     */
    public HashMap<String, String> toSummaryMap() {
        HashMap<String, String> summaryMap = new HashMap<>();
        summaryMap.put("Name", Name);
        summaryMap.put("CreatedAt",CreatedAt);
        return  summaryMap;
    }

    public int getColumn() {
        return Column;
    }

    public int getRow() {
        return Row;
    }

    public int getLength() {
        return Length;
    }

    public int getStartIndex() {
        return StartIndex;
    }

    public int getEndIndex() {
        return EndIndex;
    }
}
