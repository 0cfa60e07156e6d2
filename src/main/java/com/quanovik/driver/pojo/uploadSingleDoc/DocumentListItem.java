/*
 * Describes one document entry from an upload reply: its name, status code, file and id. Gson
 * fills the fields through the @SerializedName keys, and plain getters and setters read them back.
 * toString prints all four fields under their JSON names.
 */
package com.quanovik.driver.pojo.uploadSingleDoc;

import com.google.gson.annotations.SerializedName;

public class DocumentListItem{

	@SerializedName("document_name")
	private String documentName;

	@SerializedName("document_status")
	private int documentStatus;

	/**
	 * Holds whatever text the server sends under document_file; this class neither loads nor
	 * checks it.
	 */
	@SerializedName("document_file")
	private String documentFile;

	@SerializedName("document_id")
	private int documentId;

	public void setDocumentName(String documentName){
		this.documentName = documentName;
	}

	public String getDocumentName(){
		return documentName;
	}

	public void setDocumentStatus(int documentStatus){
		this.documentStatus = documentStatus;
	}

	public int getDocumentStatus(){
		return documentStatus;
	}

	public void setDocumentFile(String documentFile){
		this.documentFile = documentFile;
	}

	public String getDocumentFile(){
		return documentFile;
	}

	public void setDocumentId(int documentId){
		this.documentId = documentId;
	}

	public int getDocumentId(){
		return documentId;
	}

	@Override
	public String toString(){
		return 
			"DocumentListItem{" + 
			"document_name = '" + documentName + '\'' + 
			",document_status = '" + documentStatus + '\'' + 
			",document_file = '" + documentFile + '\'' + 
			",document_id = '" + documentId + '\'' + 
			"}";
		}
}
