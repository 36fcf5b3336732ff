/*
 * Produces sample ticket data for the contact screen. It uses the inner TicketsResponseImp,
 * TicketImp and TicketMessageImp classes, which are plain holders filled through setters.
 * mockContactResponse wraps three mock tickets. Each ticket holds five messages with random
 * authors, dates, text excerpts and attachment lists. Names and text are read from raw resources
 * through the stored Context on every use, and short identifiers come from slices of random UUID
 * strings.
 */
package com.evdazo.ebloc.ro.utils.mocks;

import android.content.Context;
import android.util.Log;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.Attachement;
import com.evdazo.ebloc.ro.ui.contact.Ticket;
import com.evdazo.ebloc.ro.ui.contact.TicketAttachment;
import com.evdazo.ebloc.ro.ui.contact.TicketMessage;
import com.evdazo.ebloc.ro.ui.contact.TicketsResponse;
import com.evdazo.ebloc.ro.ui.payment.Apartment;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * This class contains methods for generating mock information for the Contact Screen
 */

public class ContactTestData {

    /**
     * Kept for the whole object's life because each name or content pick reopens a raw resource.
     */
    private Context context;

    //the context is needed to read information from the resources directory
    public ContactTestData(Context activityContext) {
        context = activityContext;
    }

    public TicketsResponse mockContactResponse() {

        TicketsResponseImp mockTicketsResponse = new TicketsResponseImp();

        // Each call builds three new independent tickets, so no ticket or message is shared
        // between them.
        mockTicketsResponse.setTickets(Arrays.asList(mockTicket(), mockTicket(), mockTicket()));

        return mockTicketsResponse;
    }

    /**
     * A blank message whose fields are empty strings, with an empty attachment list and the
     * default color.
     */
    public TicketMessage getNewMessage() {
        return new TicketMessageImp();
    }

    /**
     * One message with no text and no attachments, and an empty title; the id, name and prefix are
     * still random.
     */
    public Ticket mockEmptyTicket() {
        TicketImp mockTicket = new TicketImp();

        mockTicket.setMessages(Arrays.asList(mockEmptyMessage("#D7F6E7")));
        mockTicket.setTicketId(generateRandomString(6));
        mockTicket.setTitle("");
        mockTicket.setLabel("Apartament");
        mockTicket.setApartment("2");
        mockTicket.setName(chooseItemFromList(R.raw.names));
        mockTicket.setPrefix("Scara " + generateRandomString(1));

        return mockTicket;
    }

    private Ticket mockTicket() {

        TicketImp mockTicket = new TicketImp();

        // The first message uses one color, the three middle ones share a second, and the last
        // uses a third.
        mockTicket.setMessages(Arrays.asList(
                mockTicketMessage("#DDEAFC"),
                mockTicketMessage("#D7F6E7"),
                mockTicketMessage("#D7F6E7"),
                mockTicketMessage("#D7F6E7"),
                mockTicketMessage("#FFDEDE")
        ));

        mockTicket.setTicketId(generateRandomString(6));
        mockTicket.setTitle( generateRandomString(12));
        mockTicket.setLabel("Apartament");
        mockTicket.setApartment("2");
        mockTicket.setName(chooseItemFromList(R.raw.names));
        mockTicket.setPrefix("Scara " + generateRandomString(1));

        return mockTicket;
    }

    /**
     * This method generates a mock attachment with the received guid
     */
    public TicketAttachment mockAttachment(String guid) {

        Attachement mockAttachment = new Attachement();
        mockAttachment.setGuid(guid);

        return mockAttachment;
    }

    private TicketMessage mockTicketMessage(String color) {
        TicketMessageImp messageImp = new TicketMessageImp();
        messageImp.setAuthor(chooseItemFromList(R.raw.names));
        messageImp.setContent(chooseContent());
        messageImp.setDate(generateADate());
        messageImp.setColor(color);
        // nextInt(20) yields 0 to 19 attachments per message.
        messageImp.setAttachments(generateMockAttachements(new Random().nextInt(20)));
        return messageImp;
    }

    private TicketMessage mockEmptyMessage(String color) {
        TicketMessageImp messageImp = new TicketMessageImp();
        messageImp.setAuthor(chooseItemFromList(R.raw.names));
        messageImp.setContent("");
        messageImp.setDate(generateADate());
        messageImp.setColor(color);
        messageImp.setAttachments(new ArrayList<TicketAttachment>());
        return messageImp;
    }

    private List<TicketAttachment> generateMockAttachements(int nr) {
        List<TicketAttachment> attachements = new ArrayList<>();

        // Each attachment gets a fresh 10-character UUID slice as its guid.
        while (attachements.size() < nr) {
            attachements.add(mockAttachment(generateRandomString(10)));
        }

        return attachements;
    }

    /**
     * Reads the whole resource into a list on every call, then picks one line from it.
     */
    private String chooseItemFromList(int listSource) {
        List<String> items = new ArrayList<>();
        try {
            InputStream is = context.getResources().openRawResource(listSource);
            InputStreamReader inputStreamReader = new InputStreamReader(is);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String readLine;

            while ((readLine = bufferedReader.readLine()) != null)
                items.add(readLine);

            is.close();
            bufferedReader.close();
        } catch (IOException e) {
            Log.d("E-BLOC.RO: CONTACT", e.getMessage());
        }

        return generateRandomChoice(items);
    }

    /**
     * Joins all lines of the content resource, trimmed and with no separator, into one string
     * before taking a random slice.
     */
    private String chooseContent() {
        String content = "";
        try {
            InputStream is = context.getResources().openRawResource(R.raw.generated_content);
            InputStreamReader inputStreamReader = new InputStreamReader(is);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String readLine;

            while ((readLine = bufferedReader.readLine()) != null)
                content = content.concat(readLine.trim());

            is.close();
            bufferedReader.close();
        } catch (FileNotFoundException e) {
            Log.d("E-BLOC.RO: CONTACT", e.getMessage());
        } catch (IOException e) {
            Log.d("E-BLOC.RO: PAYMENTS", e.getMessage());
        }

        // The start falls in the first half and the end in the second half: for a 200-character
        // text, the start is 0..99 and the end is 100..199. Text shorter than 2 characters makes
        // the bound 0, which nextInt rejects with IllegalArgumentException.
        String txtContent = content.substring((new Random().nextInt(content.length() / 2)),
                (content.length() / 2 + (new Random().nextInt(content.length() / 2))));

        // Excerpts are capped at 100 characters.
        if (txtContent.length() > 100)
            return txtContent.substring(0, 100);
        else
            return txtContent;
    }

    private <T> T generateRandomChoice(List<T> choices) {

        // Same random pick as in the apartment mock; an empty list throws ArithmeticException.
        return choices.get((new Random().nextInt(1000)) % choices.size());
    }

    /**
     * A UUID string is 36 characters with the first hyphen at index 8, so lengths up to 8 give
     * only hex digits; larger lengths can include hyphens, and anything over 36 throws.
     */
    private String generateRandomString(int maxRandomStringLimit) {
        return UUID
                .randomUUID()
                .toString()
                .substring(0, maxRandomStringLimit)
                .toUpperCase();
    }

    private List<String> generateRandomStrings(int maxRandomStringsLimit) {

        List<String> stringList = new ArrayList<>();
        // Lengths are 0 to 9, so some entries may be empty strings.
        while (stringList.size() < maxRandomStringsLimit)
            stringList.add(generateRandomString(new Random().nextInt(10)));

        return stringList;

    }

    private String generateADate() {

        // The year is 1990 to 2019, the month 01 to 12, and the day 01 to 28, so every date is
        // valid in any month.
        String year = String.valueOf(new Random().nextInt(30) + 1990);
        // Month and day are zero-padded to two digits, so the result always has the form
        // yyyy-MM-dd.
        String month = String.valueOf(new Random().nextInt(12) + 1);
        if (month.length() == 1)
            month = "0" + month;
        String day = String.valueOf(new Random().nextInt(28) + 1);
        if (day.length() == 1)
            day = "0" + day;

        return year + "-" + month + "-" + day;
    }

    /**
     * Result is fixed at "ok"; the ticket list starts empty until setTickets is called.
     */
    public class TicketsResponseImp implements TicketsResponse {

        private List<Ticket> tickets = new ArrayList<>();

        @Override
        public void setTickets(List<Ticket> tickets) {
            this.tickets = tickets;
        }

        @Override
        public List<Ticket> getTickets() {
            return tickets;
        }

        @Override
        public String getResult() {
            return "ok";
        }
    }

    public class TicketMessageImp implements TicketMessage {

        private String content = "";
        private String author = "";
        private String date = "";
        /**
         * Default color, kept unless setColor is called.
         */
        private String color = "#D7F6E7";
        private List<TicketAttachment> attachments = new ArrayList<>();

        @Override
        public void setContent(String content) {
            this.content = content;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setAttachments(List<TicketAttachment> attachments) {
            this.attachments = attachments;
        }

        @Override
        public List<TicketAttachment> getAttachments() {
            return attachments;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public String getAuthor() {
            return author;
        }

        @Override
        public String getDate() {
            return date;
        }

        @Override
        public String getColor() {
            return color;
        }
    }

    /**
     * Also implements Apartment, so a ticket carries its own prefix, label, apartment number and
     * resident name.
     */
    public class TicketImp implements Ticket, Apartment {

        private String ticketId = "";
        private String title = "";
        protected String prefix;
        protected String label;
        protected String apartment;
        protected String name;
        private List<TicketMessage> messages = new ArrayList<>();

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getTicketId() {
            return ticketId;
        }

        @Override
        public List<TicketMessage> getMessages() {
            return messages;
        }

        public void setTicketId(String ticketId) {
            this.ticketId = ticketId;
        }

        @Override
        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public void setMessages(List<TicketMessage> messages) {
            this.messages = messages;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setApartment(String apartment) {
            this.apartment = apartment;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getPrefix() {
            return prefix;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getApartment() {
            return apartment;
        }

        /**
         * Fixed value: the apartment set through setApartment is returned only by getApartment.
         */
        @Override
        public String getAppartment() {
            return null;
        }

        /**
         * Every mock ticket reports id 0.
         */
        @Override
        public int getId() {
            return 0;
        }
    }
}
