/*
 * Checks a new ticket or a reply locally and returns a ReplyValidationResult holding a string
 * resource id and a status, so the caller can show the error before the API request is made. Both
 * public entry points run the same private checks on title, message and attachments and stop at
 * the first failure, but in a different order. Only the global-user path can return
 * CONFIRM_EMPTY_CONTENT. A ticket id of 0 marks a ticket not yet created, which turns on the title
 * checks and the stricter apartment and content rules.
 */
package com.evdazo.ebloc.ro.ui.contact;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.Attachement;
import com.evdazo.ebloc.ro.models.response.contact.ContactTicketInfo;
import com.evdazo.ebloc.ro.models.response.contact.ContactTicketReply;

/*
    Validate req to add reply for a ticket before make the request to the API
 */
public class AddReplyRequestValidator {

    /**
     * Negative sentinels returned by the private checks alongside real string resource ids;
     * generated Android resource ids are positive, so they cannot clash.
     */
    private final int NO_ERROR_MESSAGE = -1;
    private final int REQUIRES_CONFIRMATION = -2;

    /**
     * The apartment is checked first here. A whitespace-only message on an existing ticket yields
     * CONFIRM_EMPTY_CONTENT with -2 as its resource, so the caller must ask the user instead of
     * showing a string. On success the resource is 1 and only the status matters.
     */
    public ReplyValidationResult validateForGlobalUser(ContactTicketInfo ticket, ContactTicketReply reply) {

        if ((ticket.getId() == 0 && ticket.getApartmentId() == -1)) {
            return new ReplyValidationResult(R.string.ticket_error_apartment_not_selected,
                    ReplyValidationResult.STATUS_INVALID);
        }

        int validateTitleResult = validateTitle(ticket);
        if(validateTitleResult != NO_ERROR_MESSAGE){
            return new ReplyValidationResult(validateTitleResult,
                    ReplyValidationResult.STATUS_INVALID);
        }

        // Passing true allows an empty reply on an existing ticket, pending the user's
        // confirmation.
        int validateMessageResult = validateMessage(ticket, reply, true);
        if(validateMessageResult == REQUIRES_CONFIRMATION){
            return new ReplyValidationResult(validateMessageResult,
                    ReplyValidationResult.CONFIRM_EMPTY_CONTENT);
        }else if(validateMessageResult != NO_ERROR_MESSAGE){
            return new ReplyValidationResult(validateMessageResult,
                    ReplyValidationResult.STATUS_INVALID);
        }

        int validateAttachementResult = validateAttachments(reply);
        if(validateAttachementResult != NO_ERROR_MESSAGE){
            return new ReplyValidationResult(validateAttachementResult,
                    ReplyValidationResult.STATUS_INVALID);
        }

        return new ReplyValidationResult(1, ReplyValidationResult.STATUS_OK);
    }

    /**
     * Unlike the global path, title and message are checked before the apartment, apartment id 0
     * is rejected as well as -1 (both only for new tickets), and an empty message is always an
     * error.
     */
    public ReplyValidationResult validateForNormalUser(ContactTicketInfo ticket, ContactTicketReply reply) {

        int validateTitleResult = validateTitle(ticket);
        if(validateTitleResult != NO_ERROR_MESSAGE){
            return new ReplyValidationResult(validateTitleResult, ReplyValidationResult.STATUS_INVALID);
        }

        int validateMessageResult = validateMessage(ticket, reply, false);
        if(validateMessageResult != NO_ERROR_MESSAGE){
            return new ReplyValidationResult(validateMessageResult, ReplyValidationResult.STATUS_INVALID);
        }

        if ((ticket.getId() == 0 && ticket.getApartmentId() == -1)) {
            return new ReplyValidationResult(R.string.ticket_error_apartment_not_selected, ReplyValidationResult.STATUS_INVALID);
        }
        if ((ticket.getId() == 0 && ticket.getApartmentId() == 0)) {
            return new ReplyValidationResult(R.string.ticket_error_apartment_not_selected, ReplyValidationResult.STATUS_INVALID);
        }

        int validateAttachementResult = validateAttachments(reply);
        if(validateAttachementResult != NO_ERROR_MESSAGE){
            return new ReplyValidationResult(validateAttachementResult, ReplyValidationResult.STATUS_INVALID);
        }

        return new ReplyValidationResult(1, ReplyValidationResult.STATUS_OK);
    }

    private int validateTitle(ContactTicketInfo ticket){
        // Tickets with a non-zero id skip the title rules entirely, so a reply to an existing
        // ticket never fails here; a 100-character title passes, a 101-character one fails.
        if (ticket.getId() == 0) {
            if (ticket.getTitle() == null || ticket.getTitle().isEmpty()) {
                return R.string.ticket_error_no_title;
            }
            if (ticket.getTitle().length() > 100) {
                return R.string.ticket_error_title_too_long;
            }
        }
        return NO_ERROR_MESSAGE;
    }

    /**
     * Emptiness is tested on the trimmed message, so a whitespace-only message counts as empty;
     * the length is also measured after trimming.
     */
    private int validateMessage(ContactTicketInfo ticket, ContactTicketReply reply, boolean isUserGlobal){
        if(reply.getMessage().trim().isEmpty()){
            // A new ticket always needs content; a global user may send an empty reply to an
            // existing ticket once confirmed.
            if(!isUserGlobal)
                return R.string.ticket_error_no_content;
            else {
                if (ticket.getId() == 0)
                    return R.string.ticket_error_no_content;
                else
                    return REQUIRES_CONFIRMATION;
            }
        }
        int rByte = reply.getMessage().trim().length();
        // Integer division of the trimmed character count by 1024: a new ticket fails from 11264
        // characters (quotient 11), while 11263 gives 10 and passes; an existing ticket fails from
        // 6144 characters (quotient 6).
        int mgByte = rByte / 1024;
        if (ticket.getId() == 0) {
            if (reply.getMessage().isEmpty()) {
                return R.string.ticket_error_no_content;
            }
            if (mgByte > 10) {
                return R.string.ticket_error_content_too_long_10k;
            }
        } else {
            if (mgByte > 5) {
                return R.string.ticket_error_content_too_long_5k;
            }
        }
        return NO_ERROR_MESSAGE;
    }

    /**
     * At most 10 attachments, and each one as well as their sum must stay within 19 × 1024 × 1024
     * bytes. The loop stops at the first oversized file, so that error wins over the total-size
     * error; three 7 MB files pass one by one but fail together at 21 MB.
     */
    private int validateAttachments(ContactTicketReply reply){
        final int attachementMaxSize = 1024 * 1024 * 19;//19MB
        if (reply.getAttachList().size() > 10){
            return R.string.ticket_error_max_attachements_exceeded;
        }
        int allAttachs = 0;
        boolean isAttachementSizeExceeded = false;
        for (Attachement attach:reply.getAttachList()) {
            if (attach.getFileSize() > attachementMaxSize) {
                isAttachementSizeExceeded = true;
                break;
            }else{
                allAttachs += attach.getFileSize();
            }
        }
        if(isAttachementSizeExceeded){
            return R.string.ticket_error_max_attachement_size_exceeded;
        }
        if(allAttachs > attachementMaxSize){
            return R.string.ticket_error_max_total_attachments_size_exceeded;
        }
        return NO_ERROR_MESSAGE;
    }

    /**
     * Status is one of the constants below. errorMessageResource is a string resource id with
     * STATUS_INVALID, -2 with CONFIRM_EMPTY_CONTENT and 1 with STATUS_OK.
     */
    public static class ReplyValidationResult{

        public static final int STATUS_OK = 0;
        public static final int STATUS_INVALID = 1;
        public static final int NOT_SET = -1;
        public static final int CONFIRM_EMPTY_CONTENT = 2;

        private final int errorMessageResource;
        private final int status;

        public ReplyValidationResult(int errorMessageResource, int status){
            this.errorMessageResource = errorMessageResource;
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public int getErrorMessageResource(){
            return errorMessageResource;
        }
    }
}
