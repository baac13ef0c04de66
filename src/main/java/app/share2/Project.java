package app.share2;

import java.util.HashMap;
import java.util.Map;

/**
 * A partner project with the endpoints of its tools; a company row (setActive) is a header.
 */
public class Project {
    private final Map<String, String> tools = new HashMap<>();
    private String id;
    private String name;
    private boolean selected;
    private boolean header;

    public Project() {
    }

    public Project(String key, String value) {
        this.id = key;
        this.name = value;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTitle() { return name; }
    public boolean isSelected() { return selected; }
    public boolean isChecked() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public boolean isHeader() { return header; }
    public void setActive(boolean active) { this.header = active; }

    public void setObservation(String url) { tools.put("observation", url); }
    public void setRfi(String url) { tools.put("rfi", url); }
    public void setChangeEvent(String url) { tools.put("change_event", url); }
    public void setWeather(String url) { tools.put("weather", url); }
    public void setInspection(String url) { tools.put("inspection", url); }
    public void setSafety(String url) { tools.put("safety", url); }
    public void setAccident(String url) { tools.put("accident", url); }
    public void setEquipment(String url) { tools.put("equipment", url); }
    public void setRfiDraft(String url) { tools.put("rfi_draft", url); }
    public void setPhotos(String url) { tools.put("photos", url); }
    public void setTask(String url) { tools.put("task", url); }
    public void setWaste(String url) { tools.put("waste", url); }
    public void setNote(String url) { tools.put("note", url); }
    public void setDelivery(String url) { tools.put("delivery", url); }
    public void setManpower(String url) { tools.put("manpower", url); }

    public String getObservationUrl() { return tools.get("observation"); }
    public String getRfiUrl() { return tools.get("rfi"); }
    public String getChangeEventUrl() { return tools.get("change_event"); }
    public String getWeatherUrl() { return tools.get("weather"); }
    public String getInspectionUrl() { return tools.get("inspection"); }
    public String getSafetyUrl() { return tools.get("safety"); }
    public String getAccidentUrl() { return tools.get("accident"); }
    public String getEquipmentUrl() { return tools.get("equipment"); }
    public String getPhotosUrl() { return tools.get("photos"); }
    public String getWasteUrl() { return tools.get("waste"); }
    public String getNoteUrl() { return tools.get("note"); }
    public String getDeliveryUrl() { return tools.get("delivery"); }
    public String getManpowerUrl() { return tools.get("manpower"); }

    // The same endpoints as the modal's tool list reads them.
    public String getObservations() { return getObservationUrl(); }
    public String getRfis() { return tools.get("rfi_filter") != null ? tools.get("rfi_filter") : getRfiUrl(); }
    public void setRfiFilter(String url) { tools.put("rfi_filter", url); }
    public String getChangeEvents() { return getChangeEventUrl(); }
    public String getWeather() { return getWeatherUrl(); }
    public String getInspections() { return getInspectionUrl(); }
    public String getSafety() { return getSafetyUrl(); }
    public String getAccidents() { return getAccidentUrl(); }
    public String getEquipment() { return getEquipmentUrl(); }
    public String getRfiDrafts() { return tools.get("rfi_draft"); }
    public String getPhotos() { return getPhotosUrl(); }
    public String getTasks() { return tools.get("task"); }
    public String getWaste() { return getWasteUrl(); }
    public String getManpower() { return getManpowerUrl(); }
    public String getNotes() { return getNoteUrl(); }
    public String getDeliveries() { return getDeliveryUrl(); }
}
