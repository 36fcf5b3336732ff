/*
 * Turns a placeholder anchor in editor HTML into a real link. It finds the anchor whose href and
 * title are both ###, lowercases and trims the text inside, and validates that text with check. On
 * success it writes the text into href, title and body; on failure it returns an error message and
 * reduces the text to plain form.
 */
package com.evdazo.ebloc.ro.ui.home.email;

import android.content.Context;

import com.evdazo.ebloc.ro.R;

public class LinkProcessor {

    private Context context;

    public LinkProcessor(Context context) {
        this.context = context;
    }

    public ProcessLinkResult processEditorLink(String link) {
        ProcessLinkResult result = new ProcessLinkResult();
        int startIndex = link.indexOf("<a href=\"###\" title=\"###\">"), endIndex = link.indexOf("</a>", startIndex);
        if (startIndex == -1 || endIndex == -1) {
            result.errorFound = true;
            result.errorMessage = context.getResources().getString(R.string.send_error_no_selection);
            // With no placeholder anchor found, a bare anchor of the form href="###">###</a> is
            // removed from the text.
            result.text = link.replace("<a href=\"###\">###</a>", "");
            return result;
        }
        // Adds the length of "</a>" so the substring includes the closing tag.
        endIndex += 4;
        String linkWithTags = link.substring(startIndex, endIndex);
        String linkText = linkWithTags.replace("<a href=\"###\" title=\"###\">", "").replace("</a>", "");
        String linkWithoutTags = linkText.toLowerCase().trim();
        ValidationResult validation = check(linkWithoutTags);
        if (!validation.result) {
            result.errorFound = true;
            result.errorMessage = validation.message;
            // On failure the whole anchor is replaced by the lowercased, trimmed text; for
            // example, an anchor around "Bad Link" becomes "bad link".
            result.text = link.replace(link.substring(startIndex, endIndex), linkWithoutTags);
            return result;
        }
        System.out.println("Link with tags=" + linkWithTags);
        System.out.println("Link=" + linkWithoutTags);
        System.out.println("Inner=" + linkWithoutTags);
        String href = "href=\"" + linkWithoutTags + "\"";
        String title = "title=\"" + linkWithoutTags + "\"";
        result.text = link.replace("href=\"###\"", href).replace("title=\"###\"", title).replace(">" + linkText + "</a>", ">" + linkWithoutTags + "</a>");
        return result;
    }

    private ValidationResult check(String link) {
        ValidationResult result = new ValidationResult();
        // Runs after trimming, so only inner spaces fail here; the rules run in order, and the
        // first one that fails sets the message.
        if (link.contains(" ")) {
            result.result = false;
            result.message = context.getResources().getString(R.string.send_error_spaces);
            return result;
        }

        if (!link.matches("\\b(\\S){2,5}:\\/\\/\\b\\S*")) {
            result.result = false;
            result.message = context.getResources().getString(R.string.send_error_incorrect_format);
            return result;
        }

        if (!link.replace("www.", "").matches("\\S+(\\.(\\w){2,4}(\\W|$))\\S*")) {
            result.result = false;
            result.message = context.getResources().getString(R.string.send_error_incorrect_format);
            return result;
        }

        result.result = link.matches("\\S+[^\\.]$");
        if (!result.result) {
            result.result = false;
            result.message = context.getResources().getString(R.string.send_error_incorrect_format);
            return result;
        }

        if (link.contains("<br>")) {
            result.result = false;
            result.message = context.getResources().getString(R.string.send_error_multiline);
            return result;
        }

        if (link.contains("<") || link.contains(">")) {
            result.result = false;
            result.message = context.getResources().getString(R.string.multiple_tags);
            return result;
        }

        return result;
    }

    public static class ValidationResult {
        boolean result = true;
        String message = "";
    }

    public static class ProcessLinkResult {
        public String text = "";
        public boolean errorFound = false;
        public String errorMessage = "";
    }
}
