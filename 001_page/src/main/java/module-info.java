/**
 * Module descriptor that reads the XML API and opens the util package to reflection.
 */
module brisaria.tool.core {

    requires java.xml;

    // Opened, not exported, so other modules reach it by reflection but cannot compile against it.
    opens org.brisaria.tool.core.util;

}
