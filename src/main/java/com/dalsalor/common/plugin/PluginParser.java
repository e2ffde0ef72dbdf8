/*
 * Reads an XML stream of plugin records into a list of PluginInfo with a pull parser, driven one
 * event at a time. A Plugin start tag opens a new record. Its child elements name, apkname,
 * version, package, type and md5 fill that record. The matching end tag appends it to the list.
 * XML and I/O errors are printed and the list built so far is returned.
 */
package com.dalsalor.common.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PluginParser {

    /**
     * 解析本地插件数据文件数据
     */
    public static List<PluginInfo> parseOriginPlugin(InputStream inputStream) {
        // The list is made on the START_DOCUMENT event, which is the first event read. It stays
        // null only if parser setup fails before that.
        List<PluginInfo> origins = null;
        // Record in progress; null outside a Plugin element, so child tags found there are
        // skipped.
        PluginInfo info = null;
        // 创建一个XML解析的工厂
        XmlPullParserFactory factory;
        try {
            factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(inputStream, "utf-8");
            // 读取到文件末尾
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        origins = new ArrayList<PluginInfo>();
                        break;

                    case XmlPullParser.START_TAG:
                        if (parser.getName().equals("Plugin")) {
                            info = new PluginInfo();
                            // The id is read from the first attribute by position, not by name, so
                            // attribute order in the file matters. A non-numeric id throws
                            // NumberFormatException, which neither catch below handles.
                            String id = parser.getAttributeValue(0);
                            info.setId(Integer.parseInt(id));
                        } else if (parser.getName().equals("name")) {
                            if (info != null) {
                                // nextText returns the element's text and leaves the parser on its
                                // end tag, so the next() call at the loop's end moves past it.
                                info.setName(parser.nextText());
                            }
                        } else if (parser.getName().equals("apkname")) {
                            if (info != null) {
                                info.setApkname(parser.nextText());
                            }
                        } else if (parser.getName().equals("version")) {
                            if (info != null) {
                                // Parsed as an int like the id and type: "<version>3</version>"
                                // gives 3.
                                info.setVersion(Integer.parseInt(parser.nextText()));
                            }
                        } else if (parser.getName().equals("package")) {
                            if (info != null) {
                                info.setPackageName(parser.nextText());
                            }
                        } else if (parser.getName().equals("type")) {
                            if (info != null) {
                                info.setType(Integer.parseInt(parser.nextText()));
                            }
                        } else if (parser.getName().equals("md5")) {
                            if (info != null) {
                                info.setFilemd5(parser.nextText());
                            }
                        }

                        break;

                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals("Plugin")) {
                            // Appends the finished record, then clears it so tags after this
                            // Plugin element attach to nothing.
                            origins.add(info);
                            info = null;
                        }
                        break;
                }
                event = parser.next();
            }
        } catch (XmlPullParserException e1) {
            // Parsing stops here, and any records completed before the error are still returned.
            e1.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return origins;
    }

}
